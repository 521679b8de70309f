/*
 * Abstract data binding base holding five views, among them a SmartRefreshLayout, a RecyclerView
 * and a StateView, plus a bindable HotViewModel; a subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.viewmodel.HotViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHotBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateView stateView;

  /**
   * Set through the subclass's setViewModel; null until a model is supplied.
   */
  @Bindable
  public HotViewModel mViewModel;

  /**
   * Views are stored in the order given, so the arguments must follow the parameter list exactly.
   */
  public FragmentHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backImage, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  public abstract void setViewModel(@Nullable HotViewModel viewModel);
}
