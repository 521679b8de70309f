/*
 * Holds typed references to a RecyclerView and a StateView, plus a bindable UserViewModel field,
 * for a binding subclass to fill in and bind.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserProductBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.github.nukc.stateview.StateView stateView;

    @Bindable
    public com.galmenix.video.viewmodel.UserViewModel viewModel;

    public FragmentUserProductBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.github.nukc.stateview.StateView stateView
    ) {
        // Passes the local field count through to ViewDataBinding before the two view references
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }

}
