/*
 * Links a layout whose root is a FrameLayout to its base binding, which holds four id-only views.
 * Nothing in the layout reads the view model: setViewModel only stores it, onFieldChange always
 * returns false, and executeBindings clears the dirty bits without touching any view. The
 * constructor's invalidateAll sets the single bit 0x2, and it stays pending until the first
 * executeBindings.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.R;
import com.galmenix.video.viewmodel.OppoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOppohotBindingImpl extends FragmentOppohotBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 hold the title TextView, SmartRefreshLayout, StateView and RecyclerView.
        // Slot 0 is the FrameLayout root, so 5 slots are mapped.
        sViewsWithIds.put(R.id.common_title, 1);
        sViewsWithIds.put(R.id.oppo_hot_srl, 2);
        sViewsWithIds.put(R.id.oppo_hot_sv, 3);
        sViewsWithIds.put(R.id.oppo_hot_rv, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentOppohotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentOppohotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots to match the base constructor's parameters: slot 4 comes
        // before slots 2 and 3. Zero local fields are observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[2]
            , (StateView) bindings[3]
            );
        // The root is kept here as mboundView0 because the base class has no field for it.
        this.mboundView0 = (FrameLayout) bindings[0];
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
            setViewModel((OppoViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OppoViewModel ViewModel) {
        // Stores the reference without a dirty bit or a rebind request.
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
                // Assigns 0x2 over any earlier value, including the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
