/*
 * Connects a hot-list layout to a HotViewModel. The constructor locates six views through the id
 * table, then invalidateAll sets dirty bit 2 and requests a rebind. When executeBindings runs, bit
 * 2 installs one click listener on backImage. That listener calls back into
 * _internalCallbackOnClick, which reads the current view model at click time and calls
 * inviteFriends on it. Setting a model marks bit 1, but no view reads the model, so a new model
 * takes effect through the click path without refreshing any view. All reads and writes of
 * mDirtyFlags happen under the instance lock.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.R;
import com.galmenix.video.viewmodel.HotViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.galmenix.video.generated.callback.OnClickListener;

public class FragmentHotBindingImpl extends FragmentHotBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // dirty bits of pending bindings
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: slots 2 to 5 get the title, refresh
        // layout, state view and list, while slot 0 (root frame) and slot 1 (backImage) are not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 2);
        sViewsWithIds.put(R.id.hot_srl, 3);
        sViewsWithIds.put(R.id.hot_sv, 4);
        sViewsWithIds.put(R.id.hot_rv, 5);
    }

    public FragmentHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, one entry for each slot 0 to 5 read by the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public FragmentHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[3]
                , (StateView) bindings[4]
        );
        // Clears the tag left on the view by mapping, as is done for the root frame below.
        this.backImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial -1 with bit 2, so the first executeBindings installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false so the caller knows it was not
        // taken.
        if (2 == variableId) {
            this.setViewModel((HotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Sets bit 1; executeBindings tests only bit 2, so the rebind that follows clears the
        // flags without touching a view.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listener is installed on the first pass and
        // after each full invalidate.
        if ((dirtyFlags & 2) != 0) {
            this.backImage.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        HotViewModel ViewModel = mViewModel;
        boolean ViewModelJavaLangObjectNull = false;

        ViewModelJavaLangObjectNull = (ViewModel != null);
        // A null model makes the click do nothing instead of throwing.
        if (ViewModelJavaLangObjectNull) {
            ViewModel.inviteFriends();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setViewModel or
            // invalidateAll.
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
