/*
 * Concrete binding for a main layout variant with four bottom tabs. It places six views, the root,
 * the content frame and four tab labels, into the base class fields, and keeps a MainViewModel
 * reference without binding any expression to it. A single dirty bit records that the first pass
 * is pending: executeBindings clears it, and onFieldChange never asks for a rebind.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.viewmodel.MainViewModel;

public class ActivityMiMainBindingImpl extends ActivityMiMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;


    public ActivityMiMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public ActivityMiMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The casts follow the slot numbers in sViewsWithIds; for example, slot 1 is the content
        // FrameLayout and slot 0 the ConstraintLayout root.
        super(bindingComponent, root, 0,

                (TextView)bindings[2], (TextView)bindings[3],
                (TextView)bindings[5], (TextView)bindings[4],
                (ConstraintLayout)bindings[0], (FrameLayout)bindings[1]

        );


        //容器View
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        //刷新UI界面
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag in use, and hasPendingBindings reports true until the next
            // executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((MainViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    //数据绑定
    public void setViewModel(@Nullable MainViewModel viewModel) {
        // The model is only stored: no flag or rebind follows, since executeBindings reads nothing
        // from it.
        this.viewModel = viewModel;
    }

    //可观测字段的更改,对应可观测字段更改
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    static {
        // This blank final is assigned here; null tells mapBindings there are no included layouts
        // to bind.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.mi_main_content_fl, 1);
        sViewsWithIds.put(R.id.main_bottom_home_tv, 2);
        sViewsWithIds.put(R.id.main_bottom_hot_tv, 3);
        sViewsWithIds.put(R.id.main_bottom_welfare_tv, 4);
        sViewsWithIds.put(R.id.main_bottom_mine_tv, 5);
    }
}
