package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;

/**
 * Holds the list and state views of the layout. The subclass supplies both from the mapped view
 * array and binds no variables.
 */
public abstract class FragmentAttentionMyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  public FragmentAttentionMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

}
