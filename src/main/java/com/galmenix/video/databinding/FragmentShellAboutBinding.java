/*
 * Holds the title text view and the bindable ShellViewModel slot for the about screen. The final
 * titleText is set once by the constructor, and mViewModel stays null until the subclass's
 * setViewModel stores a model.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.ShellViewModel;

public abstract class FragmentShellAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  public ShellViewModel mViewModel;

  public FragmentShellAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ShellViewModel viewModel);

  @Nullable
  public ShellViewModel getViewModel() {
    return mViewModel;
  }
}
