/*
 * Base for the welfare screen binding, with only a bindable ShellViewModel slot and no view
 * fields. mViewModel is null until the subclass's setViewModel stores a model, and getViewModel
 * returns it unchanged.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.ShellViewModel;

public abstract class FragmentShellWelfareBinding extends ViewDataBinding {
  @Bindable
  public ShellViewModel mViewModel;

  public FragmentShellWelfareBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ShellViewModel viewModel);

  @Nullable
  public ShellViewModel getViewModel() {
    return mViewModel;
  }
}
