/*
 * Binds a hot-list layout to a MiViewModel without any expression. It uses the same layout ids as
 * FragmentHotBindingImpl, each one slot lower because there is no back image here. The constructor
 * locates five views, clears the root frame's tag and calls invalidateAll. setViewModel only
 * stores the model and executeBindings only clears the dirty flags.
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
import com.galmenix.video.viewmodel.MiViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMiHotBindingImpl extends FragmentMiHotBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold title, refresh layout, state view and list, and slot 0 holds the root
        // frame; for example hot_rv lands in slot 4 and is cast to RecyclerView in the
        // constructor.
        sViewsWithIds.put(R.id.common_title, 1);
        sViewsWithIds.put(R.id.hot_srl, 2);
        sViewsWithIds.put(R.id.hot_sv, 3);
        sViewsWithIds.put(R.id.hot_rv, 4);
    }

    @NonNull
    public final FrameLayout mboundView0;
    // dirty bits of pending bindings
    public long mDirtyFlags = -1L;

    public FragmentMiHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length for slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public FragmentMiHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: recyclerView comes from slot 4 and refreshLayout from
        // slot 2.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[2]
                , (StateView) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; others return false.
        if (2 == variableId) {
            this.setViewModel((MiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MiViewModel ViewModel) {
        // Stores the model only; no bit is set and no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on the model, so the pass only clears pending flags.
        synchronized (this) {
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
