/*
 * Abstract base for the message layout's binding. It holds the CommonTitleBar view and the bound
 * MessageViewModel, and the concrete subclass supplies setViewModel and the remaining views.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MessageViewModel;

public abstract class ActivityMessageBinding extends ViewDataBinding {

    @Bindable
    public MessageViewModel viewModel;
    @NonNull
    public final CommonTitleBar titleBar;

    public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar=titleBar;
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

}
