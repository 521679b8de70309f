/*
 * Abstract base for a binding that exposes a title bar and a StateView along with the bound
 * MessageViewModel. The constructor copies the two views into final fields, and setViewModel is
 * left to the concrete subclass, which picks the views from its bindings array.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MessageViewModel;

public abstract class ActivityMyfansBinding extends ViewDataBinding {

    @Bindable
    public MessageViewModel viewModel;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final StateView stateView;

    public ActivityMyfansBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    CommonTitleBar titleBar,
                                    StateView stateView) {
        // The local field count comes from the subclass, which passes 0 since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar=titleBar;
        this.stateView=stateView;
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

}
