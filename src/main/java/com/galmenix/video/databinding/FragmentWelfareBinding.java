/*
 * Holds typed references to four RecyclerViews, a ClassicsHeader and a SmartRefreshLayout, plus a
 * bindable WelfareViewModel field. Unlike the user product base, it declares setViewModel
 * abstract. Any subclass therefore supplies its own setter, which can mark the binding dirty and
 * request a rebind. The constructor stores each view reference after passing the local field count
 * up to ViewDataBinding.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWelfareBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView activeRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView redRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView signRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView taskRecycler;
    @NonNull
    public final com.scwang.smart.refresh.header.ClassicsHeader header;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @Bindable
    public com.galmenix.video.viewmodel.WelfareViewModel viewModel;

    /**
     * Abstract, so each subclass decides how a new view model is stored and how views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable com.galmenix.video.viewmodel.WelfareViewModel viewModel);
    public FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView activeRecycler
      , androidx.recyclerview.widget.RecyclerView redRecycler
      , androidx.recyclerview.widget.RecyclerView signRecycler
      , androidx.recyclerview.widget.RecyclerView taskRecycler
      , com.scwang.smart.refresh.header.ClassicsHeader header
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // The local field count passed here sizes how many observables the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeRecycler = activeRecycler;
        this.redRecycler = redRecycler;
        this.signRecycler = signRecycler;
        this.taskRecycler = taskRecycler;
        this.header = header;
        this.refreshLayout = refreshLayout;
    }

}
