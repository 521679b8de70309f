/*
 * Holds the splash layout's root LinearLayout and ImageView together with a bindable
 * SplashViewModel reference. Subclasses supply the views and implement setSplashViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Public, so it can also be read or written directly, bypassing the setter.
   */
  @Bindable
  public SplashViewModel mSplashViewModel;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView splashImage;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView splashImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.splashImage = splashImage;
  }

  public abstract void setSplashViewModel(@Nullable SplashViewModel SplashViewModel);
}
