/*
 * Maps the shell main layout into its root and three views found by id, and binds no data. The
 * only state is the dirty flag, which marks that the first, empty pass has not run yet.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;

public class ActivityShellMainBindingImpl extends ActivityShellMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the content frame, 2 the home tab text and 3 the about tab text, with 0 the
        // root, matching the 4 slots allocated below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sm_content_fl, 1);
        sViewsWithIds.put(R.id.sm_bottom_home_tv, 2);
        sViewsWithIds.put(R.id.sm_bottom_about_tv, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ActivityShellMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityShellMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 3 (about) comes first and slot 1
        // (content) last. Swapping the two TextView casts would still compile but would bind the
        // tabs the wrong way round.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag 0x1 stands for a full pass.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
