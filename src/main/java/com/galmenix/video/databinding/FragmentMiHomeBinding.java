/*
 * Abstract binding for a home layout that holds a constraint layout, a frame and a list, plus a
 * bindable MiViewModel slot; FragmentMiHomeBindingImpl supplies setViewModel and the rebind logic.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.viewmodel.MiViewModel;

public abstract class FragmentMiHomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout homeFrame;
    @NonNull
    public final RecyclerView homeRecycler;
    @Bindable
    public MiViewModel mViewModel;

    /**
     * Passes the component, root and count of observed local fields to ViewDataBinding, then keeps
     * the three view references for the binding's life.
     */
    public FragmentMiHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, FrameLayout homeFrame, RecyclerView homeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.homeFrame = homeFrame;
        this.homeRecycler = homeRecycler;
    }

    public abstract void setViewModel(@Nullable MiViewModel viewModel);

    @Nullable
    public MiViewModel getViewModel() {
      return mViewModel;
    }
}
