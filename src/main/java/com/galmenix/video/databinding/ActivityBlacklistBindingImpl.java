/*
 * Binds the blacklist layout without any observed data. Three layout ids are mapped to binding
 * slots, which the constructor casts and hands to the base class. executeBindings only clears the
 * flags, so the view model is stored but never read here.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.R;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.MineViewModel;

public class ActivityBlacklistBindingImpl extends ActivityBlacklistBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Each layout id maps to the bindings slot the constructor casts: the title bar to 1, the
        // state view to 2 and the recycler view to 3. Slot 0 is the root layout.
        viewIdMap.put(R.id.common_title, 1);
        viewIdMap.put(R.id.bl_sv, 2);
        viewIdMap.put(R.id.bl_rv, 3);
    }

    public ActivityBlacklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array for slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public ActivityBlacklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (StateView) bindings[2], (CommonTitleBar) bindings[1]);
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
            // Bit 0x2 is the only flag this binding sets, and it marks a full rebind.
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

        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setMineViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setMineViewModel(@Nullable MineViewModel viewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // No view reads the view model, so a pass only clears the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0L;
        }

    }

}
