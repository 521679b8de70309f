/*
 * Finds the shell home views but binds no data itself. The view model is only stored, no value is
 * observed, and executeBindings just clears the dirty flags. The title and recycler view are
 * exposed through the base class's fields.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.viewmodel.ShellViewModel;

public class FragmentShellHomeBindingImpl extends FragmentShellHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title and recycler view come from the id table at slots 1 and 2; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.common_title, 1);
        sViewsWithIds.put(R.id.shell_rv, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentShellHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    public FragmentShellHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches onFieldChange returning false for every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ShellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShellViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since no view in this binding reads the model.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but initialized right after the base constructor returns and before the
     * constructor body runs. invalidateAll's 0x2 therefore overwrites it, and hasPendingBindings
     * reports true until executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
