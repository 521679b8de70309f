/*
 * Holds the system-helper layout's title bar, RecyclerView and StateView plus a bindable
 * MessageViewModel. Subclasses pass the views in and implement setMessageViewModel, and
 * getMessageViewModel reads the field back.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MessageViewModel;

public abstract class ActivitySystemhelperBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setter or a direct assignment stores a model.
   */
  @Bindable
  public MessageViewModel mMessageViewModel;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  public ActivitySystemhelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, RecyclerView recyclerView, StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  public abstract void setMessageViewModel(@Nullable MessageViewModel MessageViewModel);

  /**
   * Returns null if no model has been set.
   */
  @Nullable
  public MessageViewModel getMessageViewModel() {
    return mMessageViewModel;
  }
}
