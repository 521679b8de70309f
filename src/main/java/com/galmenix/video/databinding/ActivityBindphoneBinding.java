/*
 * Base binding class for a phone-entry layout with code, phone and submit text views and a
 * containing LinearLayout, driven by a BindPhoneViewModel. The subclass supplies the views and
 * implements setViewModel, and getViewModel returns whatever was last stored in mViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.BindPhoneViewModel;

public abstract class ActivityBindphoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView submitTextView;

  @Bindable
  public BindPhoneViewModel mViewModel;

  /**
   * The parameter order (code, layout, phone, submit) differs from the field declaration order, so
   * a subclass must pass its views in this parameter order or the casts will mismatch.
   */
  public ActivityBindphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeTextView, LinearLayout phoneLayout, TextView phoneTextView,
      TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTextView = codeTextView;
    this.phoneLayout = phoneLayout;
    this.phoneTextView = phoneTextView;
    this.submitTextView = submitTextView;
  }

  /**
   * The implementation is expected to store the model and schedule a rebind, as the other bindings
   * in this package do.
   */
  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }
}
