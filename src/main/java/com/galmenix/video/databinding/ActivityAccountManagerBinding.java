/*
 * Base binding class for a layout with a title bar, driven by an AccountManagerViewModel. The
 * subclass implements setViewModel, and getViewModel returns whatever was last stored in
 * mViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.AccountManagerViewModel;

public abstract class ActivityAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitle;

  @Bindable
  public AccountManagerViewModel mViewModel;

  public ActivityAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies variable 2 and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AccountManagerViewModel viewModel);

  @Nullable
  public AccountManagerViewModel getViewModel() {
    return mViewModel;
  }
}
