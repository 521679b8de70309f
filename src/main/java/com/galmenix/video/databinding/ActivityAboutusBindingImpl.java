/*
 * Binds a layout with a title bar, several text rows and three clickable rows to a MineViewModel.
 * The constructor looks up the views, creates four click callbacks and calls invalidateAll. After
 * that, setViewModel, the two LiveData observers and invalidateAll each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose bits are set. Clicks come back through _internalCallbackOnClick, which forwards each
 * one to the current view model.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.viewmodel.MineViewModel;

import com.galmenix.video.generated.callback.OnClickListener;

public class ActivityAboutusBindingImpl extends ActivityAboutusBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title bar is found by resource id, and it lands in slot 9 of the bindings
        // array. Slots 0 to 8 hold the tagged views that the second constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.RelativeLayout layout1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.RelativeLayout layout2;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.RelativeLayout layout3;
    @NonNull
    public final android.widget.TextView textView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityAboutusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root layout at 0, the eight bound child views at 1 to 8, and the title
        // bar at 9, as placed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityAboutusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: 0 for websiteUrl and 1 for baseUrl.
        // updateLiveDataRegistration and onFieldChange both use these slot numbers.
        super(bindingComponent, root, 2
            , (com.galmenix.video.view.CommonTitleBar) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been looked up, so the view no longer
        // carries the layout's binding marker.
        this.rootLayout.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.layout1 = (android.widget.RelativeLayout) bindings[2];
        this.layout1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[3];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[4];
        this.textView3.setTag(null);
        this.layout2 = (android.widget.RelativeLayout) bindings[5];
        this.layout2.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[6];
        this.textView4.setTag(null);
        this.layout3 = (android.widget.RelativeLayout) bindings[7];
        this.layout3.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[8];
        this.textView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listeners bit 0x8 is set, and it replaces any pending bits. Every mask
                // tested in executeBindings (0xc, 0xd, 0xe, 0x8) contains 0x8, so this single bit
                // still refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        // Variable id 2 is the view model, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is rejected with false.
        if (2 == variableId) {
            setViewModel((com.galmenix.video.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.video.viewmodel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself as replaced, which forces the version text, the
            // visibility and both LiveData reads to be redone.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the websiteUrl
        // LiveData and 1 is the baseUrl LiveData. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData1, int fieldId) {
        // Field id 0 is a change of the whole observed object. Only then is bit 0x2 set and true
        // returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelData0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData0, int fieldId) {
        // The same rule as for baseUrl, but it sets bit 0x1 for websiteUrl.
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
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.video.viewmodel.MineViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelData0 = null;
        java.lang.String viewModelData0GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelData1 = null;
        java.lang.String viewModelData1GetValue = null;
        java.lang.String viewModelAppVersionName2 = null;
        int viewModelTestVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is the view-model bit 0x4 plus the listeners bit 0x8. The version name and
            // visibility come from plain getters rather than LiveData, so only those two bits
            // re-read them. With a null view model they stay null and 0.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelAppVersionName2 = viewModel.getAppVersionName2();
                    viewModelTestVisibility = viewModel.getTestVisibility();
                }
            }
            // 0xd = 0x1 | 0x4 | 0x8, meaning a websiteUrl change, a new view model or a full
            // invalidate. Example: if only baseUrl changed, the flags are 0x2, and 0x2 & 0xd is 0,
            // so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelData0 = viewModel.getWebsiteUrl();
                }
                // Registering slot 0 moves the observer to the current LiveData, or drops it when
                // the view model or its LiveData is null. onChangeViewModelData0 then fires on
                // later value changes.
                updateLiveDataRegistration(0, viewModelData0);
                if (viewModelData0 != null) {
                    viewModelData0GetValue = viewModelData0.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelData1 = viewModel.getBaseUrl();
                }
                // Slot 1 does the same for baseUrl and feeds onChangeViewModelData1.
                updateLiveDataRegistration(1, viewModelData1);
                if (viewModelData1 != null) {
                    viewModelData1GetValue = viewModelData1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // textView1 and textView4 both show the same version-name string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelAppVersionName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelAppVersionName2);
            this.layout3.setVisibility(viewModelTestVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only when bit 0x8 is set, and only invalidateAll sets it. The
            // callback objects themselves never change.
            this.layout1.setOnClickListener(mCallback1);
            this.textView3.setOnClickListener(mCallback2);
            this.layout2.setOnClickListener(mCallback3);
            this.layout3.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null value, from a missing view model or an unset LiveData, is passed to setText
            // as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelData0GetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewModelData1GetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the callbacks created in the constructor: 1 is layout1, 2 is
        // textView3, 3 is layout2 and 4 is layout3.
        switch(sourceId) {
            case 1: {
                MineViewModel viewModel = mViewModel;
                // The view model is read at click time. If none is set, the click does nothing.
                if (viewModel != null) {
                    viewModel.openWebsite();
                }
                break;
            }
            case 2: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.copyEmail();
                }
                break;
            }
            case 3: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.checkVersion();
                }
                break;
            }
            case 4: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showH5UrlDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.websiteUrl
        flag 1 (0x2L): viewModel.baseUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listeners
    flag mapping end*/
}
