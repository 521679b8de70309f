/*
 * Links a layout whose root is a NestedScrollView to its base binding. The constructor collects
 * the root and two id-only views into a 3-slot array, and the rest of the class keeps only a
 * dirty-bit word. No view reads the view model, so setViewModel just stores it, onFieldChange
 * never reports a change, and executeBindings only clears the bits that invalidateAll set.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.R;
import com.galmenix.video.viewmodel.MineViewModel;

public class FragmentMineLikeBindingImpl extends FragmentMineLikeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The StateView takes slot 1 and the RecyclerView slot 2; slot 0 is the root, which makes
        // 3 slots in all.
        sViewsWithIds.put(R.id.mine_like_sv, 1);
        sViewsWithIds.put(R.id.mine_like_rv, 2);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;

    public FragmentMineLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentMineLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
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
     * Stores the reference without setting a dirty bit or requesting a rebind, since
     * executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits turns hasPendingBindings false; there is no view update to perform.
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
                // 0x2 is the only bit this class sets. The constructor's call replaces the
                // all-ones starting value with it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
