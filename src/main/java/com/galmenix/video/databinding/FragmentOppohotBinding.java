/*
 * Holds a title TextView, a RecyclerView, a SmartRefreshLayout and a StateView, all passed in by
 * the subclass constructor, plus a @Bindable OppoViewModel field. setViewModel is abstract here,
 * so the model can be set through this base type.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.viewmodel.OppoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOppohotBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateView stateView;

  @Bindable
  public OppoViewModel viewModel;

  public FragmentOppohotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  /**
   * The implementation below accepts null and only stores the reference.
   */
  public abstract void setViewModel(@Nullable OppoViewModel viewModel);
}
