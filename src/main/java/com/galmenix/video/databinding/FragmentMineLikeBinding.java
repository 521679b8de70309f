/*
 * Holds the likeList RecyclerView and the StateView handed in by the subclass constructor, plus a
 * @Bindable MineViewModel field that the subclass's setViewModel fills.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.viewmodel.MineViewModel;

public abstract class FragmentMineLikeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView likeList;

  @NonNull
  public final StateView stateView;

  @Bindable
  public MineViewModel viewModel;

  public FragmentMineLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView likeList, StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeList = likeList;
    this.stateView = stateView;
  }
}
