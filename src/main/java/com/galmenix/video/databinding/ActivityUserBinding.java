/*
 * Holds the user screen's views, a title bar, an AppBarLayout, an avatar ImageView, a TabLayout
 * and a ViewPager, together with a bindable UserViewModel. Subclasses supply the views in
 * constructor order and implement setUserViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.UserViewModel;

public abstract class ActivityUserBinding extends ViewDataBinding {
  @Bindable
  public UserViewModel mUserViewModel;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view in its final field after the parent constructor has recorded the root and the
   * local field count.
   */
  public ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, AppBarLayout appBar, ImageView avatarImage, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setUserViewModel(@Nullable UserViewModel UserViewModel);

  /**
   * Returns the last model stored, or null before any is set.
   */
  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }
}
