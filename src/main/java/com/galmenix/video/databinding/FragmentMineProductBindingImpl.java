/*
 * Links a layout whose root is a NestedScrollView to its base binding, which holds one StateView.
 * Nothing in the layout reads the view model: setViewModel only stores it, onFieldChange always
 * returns false, and executeBindings just clears the dirty bits. The only bit ever set is the 0x2
 * from invalidateAll, which the constructor calls once.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.R;
import com.galmenix.video.viewmodel.MineViewModel;

public class FragmentMineProductBindingImpl extends FragmentMineProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the StateView has an id-only slot. Slot 0 is the root, so mapBindings below asks
        // for 2 slots.
        sViewsWithIds.put(R.id.mp_sv, 1);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;

    public FragmentMineProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentMineProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is tracked.
        super(bindingComponent, root, 0
            , (StateView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the reference without marking anything dirty or requesting a rebind.
     */
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Only resets the bits, so hasPendingBindings reports false afterwards.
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
                // Replaces the all-ones starting value with 0x2 on the constructor's call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
