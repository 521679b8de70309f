/*
 * Abstract binding for a profile layout. It holds eleven view references (app bar, avatar, banner,
 * coordinator root, settings, share and message icons, title, tabs, pager and info block) and a
 * bindable MineViewModel slot. FragmentMiMineBindingImpl fills these from its bindings array,
 * wires the click listeners and sets text from the model.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galmenix.video.viewmodel.MineViewModel;
import com.youth.banner.Banner;

public abstract class FragmentMiMineBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView messageImage;
    @NonNull
    public final LinearLayout infoLayout;
    @Bindable
    public MineViewModel mViewModel;

    /**
     * Forwards root and local field count to ViewDataBinding, then keeps each view in parameter
     * order; the subclass decides which bindings slot feeds each parameter.
     */
    public FragmentMiMineBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageView avatarImage, Banner bannerView, CoordinatorLayout coordinatorLayout, ImageView settingsImage, TextView titleView, ImageView shareImage, TabLayout tabLayout, ViewPager viewPager, ImageView messageImage, LinearLayout infoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.avatarImage = avatarImage;
        this.bannerView = bannerView;
        this.coordinatorLayout = coordinatorLayout;
        this.settingsImage = settingsImage;
        this.titleView = titleView;
        this.shareImage = shareImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.messageImage = messageImage;
        this.infoLayout = infoLayout;
    }

    /**
     * FragmentMiMineBindingImpl implements this by storing the model, setting dirty bit 2 and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
      return mViewModel;
    }
}
