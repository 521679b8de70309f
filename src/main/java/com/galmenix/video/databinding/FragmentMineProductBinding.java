/*
 * Holds the StateView passed in by the subclass constructor and a @Bindable MineViewModel field
 * that the subclass's setViewModel fills.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.viewmodel.MineViewModel;

public abstract class FragmentMineProductBinding extends ViewDataBinding {
  @NonNull
  public final StateView stateView;

  @Bindable
  public MineViewModel viewModel;

  public FragmentMineProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
  }
}
