/*
 * Abstract binding for a screen with a title bar and a state view. Both views are exposed as final
 * fields, and a MineViewModel is kept in mViewModel. A subclass fills mViewModel through
 * setViewModel, and getViewModel hands it back unchanged.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MineViewModel;

public abstract class ActivityMypublishBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final StateView stateView;

  @Bindable
  public MineViewModel mViewModel;

  /**
   * Both views arrive already resolved from the layout by the subclass, so the fields are fixed
   * after construction.
   */
  public ActivityMypublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.stateView = stateView;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }
}
