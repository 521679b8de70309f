/*
 * Holds a ConstraintLayout, a FrameLayout and a RecyclerView, all passed in by the subclass
 * constructor, plus a @Bindable OppoViewModel field. setViewModel is declared here as abstract, so
 * callers can set the model through this type without knowing the subclass.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.viewmodel.OppoViewModel;

public abstract class FragmentOppohomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public OppoViewModel viewModel;

  public FragmentOppohomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout frameLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation below accepts null and only stores the reference.
   */
  public abstract void setViewModel(@Nullable OppoViewModel viewModel);
}
