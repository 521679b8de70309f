/*
 * Base binding class for a layout with a title bar, driven by a MineViewModel. The subclass
 * implements setViewModel, and getViewModel returns whatever was last stored in mViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MineViewModel;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitle;

  @Bindable
  public MineViewModel mViewModel;

  public ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
  }

  /**
   * The implementation stores the model, marks its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }
}
