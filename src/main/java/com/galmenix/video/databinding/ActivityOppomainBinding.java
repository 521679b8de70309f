/*
 * Abstract binding that exposes two text views, a ConstraintLayout root and a FrameLayout as final
 * fields. It also keeps an OppoViewModel that subclasses store through the abstract setViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.OppoViewModel;

public abstract class ActivityOppomainBinding extends ViewDataBinding {

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentFl;

  @Bindable
  public OppoViewModel mViewModel;

  /**
   * All four views arrive already resolved from the layout, so the subclass decides which lookup
   * slot feeds each field.
   */
  public ActivityOppomainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeTv, TextView hotTv, ConstraintLayout rootLayout, FrameLayout contentFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTv = homeTv;
    this.hotTv = hotTv;
    this.rootLayout = rootLayout;
    this.contentFl = contentFl;
  }

  public abstract void setViewModel(@Nullable OppoViewModel viewModel);
}
