/*
 * Holds the title text view, the recycler view and the bindable ShellViewModel slot for the shell
 * home screen. The constructor stores both views once in final fields. mViewModel is null until
 * the subclass's setViewModel assigns it, and getViewModel returns whatever is stored.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.viewmodel.ShellViewModel;

public abstract class FragmentShellHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public ShellViewModel mViewModel;

  public FragmentShellHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ShellViewModel viewModel);

  @Nullable
  public ShellViewModel getViewModel() {
    return mViewModel;
  }
}
