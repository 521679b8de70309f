/*
 * Maps the system-helper layout into four slots and accepts a MessageViewModel under variable id 2
 * without binding anything from it. Setting the model changes no flags, and executeBindings only
 * clears them.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;

public class ActivitySystemhelperBindingImpl extends ActivitySystemhelperBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title bar, 2 the StateView and 3 the RecyclerView, with 0 the root, for 4
        // slots in total.
        sViewsWithIds.put(R.id.common_title, 1);
        sViewsWithIds.put(R.id.sh_sv, 2);
        sViewsWithIds.put(R.id.sh_rv, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ActivitySystemhelperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySystemhelperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is title bar, recycler, state view, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
                , (com.galmenix.video.view.CommonTitleBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.github.nukc.stateview.StateView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the pending first pass and is the only bit used.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Variable id 2 is the only one handled; any other id returns false.
            setMessageViewModel((com.galmenix.video.viewmodel.MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageViewModel(@Nullable com.galmenix.video.viewmodel.MessageViewModel MessageViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind, since no view here
        // reads it.
        this.mMessageViewModel = MessageViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending flag; no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
