/*
 * Links a three-view layout whose root is a ConstraintLayout to its base binding. Because the base
 * class keeps the root as constraintLayout, this class needs no view field of its own. Nothing
 * reads the view model: setViewModel stores it, onFieldChange returns false, and executeBindings
 * only clears the dirty bits that invalidateAll set.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.R;
import com.galmenix.video.viewmodel.OppoViewModel;

public class FragmentOppohomeBindingImpl extends FragmentOppohomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The FrameLayout takes slot 1 and the RecyclerView slot 2, with the root in slot 0, so 3
        // slots are mapped.
        sViewsWithIds.put(R.id.home_fl, 1);
        sViewsWithIds.put(R.id.home_rv, 2);
    }

    public FragmentOppohomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentOppohomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slot 0, the root, goes to the base class as constraintLayout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root's tag is cleared through the base-class field, since no separate field holds
        // it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((OppoViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OppoViewModel ViewModel) {
        // Stores the reference with no dirty bit and no rebind, since no view reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2; executeBindings then clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
