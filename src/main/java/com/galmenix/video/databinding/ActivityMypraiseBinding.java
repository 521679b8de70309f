/*
 * Abstract binding for a screen with a title bar and a state view. Both views are exposed as final
 * fields, and a MessageViewModel is kept in mViewModel. A subclass fills mViewModel through
 * setViewModel, and getViewModel returns it as stored.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MessageViewModel;

public abstract class ActivityMypraiseBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final StateView stateView;

  @Bindable
  public MessageViewModel mViewModel;

  /**
   * The subclass passes views it has already found in the layout, so both fields are fixed once
   * construction ends.
   */
  public ActivityMypraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.stateView = stateView;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }
}
