/*
 * Abstract binding for a hot-list layout with a title, a list, a refresh layout and a state view,
 * plus a bindable MiViewModel slot read back through getViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.viewmodel.MiViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMiHotBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateView stateView;
    @Bindable
    public MiViewModel mViewModel;

    /**
     * Forwards root and local field count to ViewDataBinding, then stores the four view
     * references, which stay fixed for the binding's life.
     */
    public FragmentMiHotBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, StateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

    public abstract void setViewModel(@Nullable MiViewModel viewModel);

    @Nullable
    public MiViewModel getViewModel() {
      return mViewModel;
    }
}
