/*
 * Holds the view references and the view-model slot for the scratchers screen, which a concrete
 * subclass fills and binds. The constructor receives seven views that have already been located
 * and stores them in final fields, so they stay fixed for the life of the binding. mViewModel
 * stays null until setViewModel is called, and getViewModel returns it unchanged.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.viewmodel.ScratchersViewModel;

public abstract class FragmentScratchersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView exchangeButton;

  /**
   * Assigned by the subclass's setViewModel and read by its binding pass and click callback, so it
   * may be null before a model is set.
   */
  @Bindable
  public ScratchersViewModel mViewModel;

  public FragmentScratchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coinLayout, TextView countdownText, ViewFlipper flipper, LinearLayout priceLayout,
      RecyclerView recyclerView, StateView stateView, TextView exchangeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinLayout = coinLayout;
    this.countdownText = countdownText;
    this.flipper = flipper;
    this.priceLayout = priceLayout;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.exchangeButton = exchangeButton;
  }

  public abstract void setViewModel(@Nullable ScratchersViewModel viewModel);

  @Nullable
  public ScratchersViewModel getViewModel() {
    return mViewModel;
  }
}
