/*
 * Declares the web screen's binding, which holds the title bar and the DWebView from the layout,
 * plus a bindable CommonWebViewModel that the subclass assigns through setCommonWebViewModel and
 * callers read through getCommonWebViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.CommonWebViewModel;

import wendu.dsbridge.DWebView;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
    
    @NonNull
    public final CommonTitleBar titleBar;
    
    @NonNull
    public final DWebView webView;
    
    @Bindable
    public CommonWebViewModel viewModel;
    
    /**
     * localFieldId is handed to ViewDataBinding as the observed-field count; the implementation
     * passes 0.
     */
    public ActivityCommonWebBinding(Object bindingComponent, View root, int localFieldId, CommonTitleBar titleBar, DWebView webView) {
        super(bindingComponent, root, localFieldId);
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public abstract void setCommonWebViewModel(@Nullable CommonWebViewModel viewModel);

    @Nullable
    public CommonWebViewModel getCommonWebViewModel() {
      return viewModel;
    }
}
