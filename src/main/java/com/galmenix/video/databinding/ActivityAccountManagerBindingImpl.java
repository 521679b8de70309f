/*
 * Binds a layout of four clickable rows, each with a text view, to an AccountManagerViewModel that
 * exposes four String LiveData values. The constructor looks up the views, creates one click
 * callback per row and calls invalidateAll. After that, setViewModel, the four LiveData observers
 * and invalidateAll OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, re-reads only the LiveData whose masks match, and writes each value into its
 * text view. Row clicks reach _internalCallbackOnClick, which calls the matching bind method on
 * the current view model.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.viewmodel.AccountManagerViewModel;

import com.galmenix.video.generated.callback.OnClickListener;

public class ActivityAccountManagerBindingImpl extends ActivityAccountManagerBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by resource id, and it lands in slot 9. Slots 0 to 8 are the
        // tagged root, rows and text views.
        sViewsWithIds.put(R.id.common_title, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout layout1;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.RelativeLayout layout2;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.RelativeLayout layout3;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.RelativeLayout layout4;
    @NonNull
    public final android.widget.TextView textView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityAccountManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the alternating row layouts and text views at 1 to 8, and the
        // title bar at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityAccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observed-field slots: 0 wxData, 1 wbData, 2 qqData and 3 phoneData.
        // These are the numbers used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.galmenix.video.view.CommonTitleBar) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been looked up, so the view no longer
        // carries the layout's binding marker.
        this.rootLayout.setTag(null);
        this.layout1 = (android.widget.RelativeLayout) bindings[1];
        this.layout1.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[2];
        this.textView1.setTag(null);
        this.layout2 = (android.widget.RelativeLayout) bindings[3];
        this.layout2.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[4];
        this.textView2.setTag(null);
        this.layout3 = (android.widget.RelativeLayout) bindings[5];
        this.layout3.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[6];
        this.textView3.setTag(null);
        this.layout4 = (android.widget.RelativeLayout) bindings[7];
        this.layout4.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[8];
        this.textView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills all four text views and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listeners bit 0x20 is set, replacing pending bits. Every mask in
                // executeBindings contains 0x20, so this bit alone refreshes all four text views
                // too.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model. Any other id is rejected with false.
        if (2 == variableId) {
            setViewModel((com.galmenix.video.viewmodel.AccountManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.video.viewmodel.AccountManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model as replaced. Each LiveData mask (0x31, 0x32, 0x34,
            // 0x38) contains it, so all four values are re-read from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 wxData, 1 wbData, 2 qqData and 3 phoneData.
        // Each handler sets the bit with the same position as its slot, for example slot 2 sets
        // 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelData2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelData3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData3, int fieldId) {
        // Field id 0 is a change of the whole observed object. Only then is the bit set and true
        // returned, so a rebind follows. Other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelData2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelData1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelData0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A LiveData change arriving mid-update
            // therefore sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.video.viewmodel.AccountManagerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWxData = null;
        java.lang.String viewModelWxDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWbData = null;
        java.lang.String viewModelWbDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQqData = null;
        java.lang.String viewModelQqDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneData = null;
        java.lang.String viewModelPhoneDataGetValue = null;

        // 0x3f is every bit. With no flag set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = 0x1 | 0x10 | 0x20, meaning a wxData change, a new view model or a full
            // invalidate. Example: a phoneData change alone gives 0x8, and 0x8 & 0x31 is 0, so
            // only the 0x38 block below runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelWxData = viewModel.getWxData();
                }
                // Registering slot 0 moves the observer to the current wxData, or drops it when
                // the view model or LiveData is null. Its value then stays null.
                updateLiveDataRegistration(0, viewModelWxData);
                if (viewModelWxData != null) {
                    viewModelWxDataGetValue = viewModelWxData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelWbData = viewModel.getWbData();
                }
                // The same pattern for wbData on slot 1, triggered by bit 0x2.
                updateLiveDataRegistration(1, viewModelWbData);
                if (viewModelWbData != null) {
                    viewModelWbDataGetValue = viewModelWbData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelQqData = viewModel.getQqData();
                }
                // The same pattern for qqData on slot 2, triggered by bit 0x4.
                updateLiveDataRegistration(2, viewModelQqData);
                if (viewModelQqData != null) {
                    viewModelQqDataGetValue = viewModelQqData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneData = viewModel.getPhoneData();
                }
                // The same pattern for phoneData on slot 3, triggered by bit 0x8.
                updateLiveDataRegistration(3, viewModelPhoneData);
                if (viewModelPhoneData != null) {
                    viewModelPhoneDataGetValue = viewModelPhoneData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only when bit 0x20 is set, and only invalidateAll sets it.
            this.layout1.setOnClickListener(mCallback1);
            this.layout2.setOnClickListener(mCallback2);
            this.layout3.setOnClickListener(mCallback3);
            this.layout4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The text views are not in slot order: textView1 shows phoneData, textView2 wxData,
            // textView3 qqData and textView4 wbData. Each write uses the same mask as the block
            // that read its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelPhoneDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelWxDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelQqDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelWbDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId matches the rows: 1 layout1, 2 layout2, 3 layout3 and 4 layout4.
        switch(sourceId) {
            case 1: {
                AccountManagerViewModel viewModel = mViewModel;
                // The view model is read at click time. If none is set, the click is ignored.
                if (viewModel != null) {
                    viewModel.bindPhone();
                }
                break;
            }
            case 2: {
                AccountManagerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.bindWechat();
                }
                break;
            }
            case 3: {
                AccountManagerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.bindQq();
                }
                break;
            }
            case 4: {
                AccountManagerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.bindWeibo();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wxData
        flag 1 (0x2L): viewModel.wbData
        flag 2 (0x4L): viewModel.qqData
        flag 3 (0x8L): viewModel.phoneData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): listeners
    flag mapping end*/
}
