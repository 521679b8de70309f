/*
 * Declares the blacklist screen's binding, which holds the title bar, state view and recycler view
 * taken from the layout, plus a bindable MineViewModel that the subclass assigns through
 * setMineViewModel and callers read back through getMineViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MineViewModel;

public abstract class ActivityBlacklistBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final CommonTitleBar titleBar;
    @Bindable
    public MineViewModel viewModel;

    /**
     * The third argument goes straight to ViewDataBinding as the count of observed fields, and the
     * implementation passes 0 there; the views come from its mapped bindings array.
     */
    public ActivityBlacklistBinding(Object bindingComponent, View root, int localFieldId, RecyclerView recyclerView, StateView stateView, CommonTitleBar titleBar) {
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.titleBar = titleBar;
    }
    
    /**
     * The implementation decides whether assigning the model triggers any rebind.
     */
    public abstract void setMineViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getMineViewModel() {
      return viewModel;
    }
}
