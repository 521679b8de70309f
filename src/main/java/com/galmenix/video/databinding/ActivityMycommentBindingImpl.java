/*
 * Concrete binding for a layout with a root LinearLayout, a title bar and a StateView. It maps the
 * three views into fields and stores a MessageViewModel, but binds no expression or listener. The
 * dirty flag only marks the first pass as pending; executeBindings clears it and writes nothing to
 * the views.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.R;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MessageViewModel;

public class ActivityMycommentBindingImpl extends ActivityMycommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 代表发生数据update
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout contentLayout;

    public ActivityMycommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the title bar at 1 and the StateView at 2, the last two located
        // by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public ActivityMycommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed; the casts must match the slots in the
        // static map.
        super(bindingComponent, root, 0,
                (CommonTitleBar)bindings[1],
                (StateView)bindings[2]);
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        // Sets bit 2 and schedules the single pass that clears it.
        this.invalidateAll();
    }

    //可观测字段的更改,对应可观测字段更改
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    //可观测变量变化
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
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
            // Bit 2 is the only flag; any nonzero value makes hasPendingBindings true.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((MessageViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel viewModel) {
        // Stores the model only; no rebind is requested because executeBindings reads nothing from
        // it.
        this.viewModel = viewModel;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 1);
        sViewsWithIds.put(R.id.mc_sv, 2);
    }
}
