/*
 * Binds the home layout to a MiViewModel without any expression. The constructor locates three
 * views, clears the root tag and calls invalidateAll. executeBindings only clears the dirty flags
 * because no view reads the model.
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
import com.galmenix.video.viewmodel.MiViewModel;

public class FragmentMiHomeBindingImpl extends FragmentMiHomeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 are the frame and the list; slot 0 is the root, which is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_fl, 1);
        sViewsWithIds.put(R.id.home_rv, 2);
    }

    // dirty bits of pending bindings
    public long mDirtyFlags = -1L;

    public FragmentMiHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array length for slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public FragmentMiHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no LiveData or observable field.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Sets bit 2, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; any other id returns false.
        if (2 == variableId) {
            this.setViewModel((MiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MiViewModel ViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested, since nothing
        // here reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local field is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
