/*
 * Exposes the login screen's button and its LoginViewModel variable to screen code.
 * ActivityLoginBindingImpl passes the button in and implements setViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginButton;

  /**
   * Assign through setViewModel; setting this field directly schedules no rebind.
   */
  @Bindable
  public LoginViewModel viewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
