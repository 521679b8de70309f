/*
 * Declares the abstract binding for the guide login screen. It holds only the bindable
 * LoginViewModel; the subclass supplies setViewModel and all view wiring.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.LoginViewModel;

public abstract class ActivityGuideLoginBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel and read at bind and tap time.
     */
    @Bindable
    public LoginViewModel mViewModel;

    public ActivityGuideLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
      return mViewModel;
    }
}
