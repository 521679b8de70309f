/*
 * Binds the web layout without any observed data. Two layout ids are mapped to binding slots,
 * which the constructor casts for the base class. The view model is stored but not read, and
 * executeBindings only clears the flags.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.CommonWebViewModel;

import wendu.dsbridge.DWebView;

public class ActivityCommonWebBindingImpl extends ActivityCommonWebBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    static {
        // The title bar goes to slot 1 and the web view to slot 2. Slot 0 is the root layout,
        // which gives the array size of 3 used below.
        viewIdMap.put(R.id.common_title, 1);
        viewIdMap.put(R.id.common_wv, 2);
    }

    public ActivityCommonWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public ActivityCommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (CommonTitleBar) bindings[1], (DWebView) bindings[2]);
        mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x2 is the only flag used, and it stands for a full rebind.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Only variable id 2 is accepted; any other id returns false and nothing is stored.
        if (2 == variableId) {
            setCommonWebViewModel((CommonWebViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCommonWebViewModel(@Nullable CommonWebViewModel viewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // Nothing is bound from the model, so a pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0L;
        }

    }

}
