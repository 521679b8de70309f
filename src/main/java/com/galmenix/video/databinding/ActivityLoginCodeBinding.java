/*
 * Exposes three clickable login-code views and the LoginCodeViewModel variable to screen code.
 * ActivityLoginCodeBindingImpl fills the views through the constructor and implements
 * setViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.LoginCodeViewModel;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout sendCodeLayout;

  @NonNull
  public final TextView submitText;

  @Bindable
  public LoginCodeViewModel viewModel;

  /**
   * The subclass passes bindings[1], [6] and [4], in this parameter order, as sendCodeLayout,
   * submitText and cancelText.
   */
  public ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sendCodeLayout, TextView submitText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeLayout = sendCodeLayout;
    this.submitText = submitText;
    this.cancelText = cancelText;
  }

  public abstract void setViewModel(@Nullable LoginCodeViewModel viewModel);
}
