/*
 * Abstract binding that exposes a title bar, a RelativeLayout held as container and an ImageView
 * held as icon as final fields. It also keeps a MineViewModel in mViewModel, which subclasses set
 * through setViewModel and getViewModel returns.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MineViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @Bindable
  public MineViewModel mViewModel;

  /**
   * Views come in already resolved from the layout by the subclass, so these fields never change
   * after construction.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, RelativeLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.container = container;
    this.icon = icon;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }
}
