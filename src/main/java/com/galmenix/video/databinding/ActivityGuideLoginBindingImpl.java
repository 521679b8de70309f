/*
 * Binds the guide login screen to a LoginViewModel. The agreedToPrivacy Boolean LiveData drives a
 * checkbox and the visibility of a hint text, and checking the box writes back into that same
 * LiveData. Five taps are routed to view model actions through _internalCallbackOnClick. Inputs
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, reads the one LiveData through two observable slots, and updates the hint and the checkbox
 * separately.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galmenix.video.base.BaseBindViewModel;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.LoginViewModel;

/**
 * Bits of mDirtyFlags: 0x1 is slot 0 (feeds the hint), 0x2 is slot 1 (feeds the checkbox), 0x4 is
 * the view model, and 0x8 asks for a full rebind.
 */
public class ActivityGuideLoginBindingImpl extends ActivityGuideLoginBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final RelativeLayout mboundView2;
    @NonNull
    public final CheckBox mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final ImageView mboundView7;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener agreementCheckBoxAndroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean agreementCheckBoxAndroidCheckedAttrChanged = mboundView3.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            LoginViewModel viewModel = mViewModel;
            MutableLiveData<Boolean> viewModelAgreedToPrivacy1 = null;
            boolean viewModelAgreedToPrivacyJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAgreedToPrivacy1 = viewModel.getAgreedToPrivacy();

                viewModelAgreedToPrivacyJavaLangObjectNull = (viewModelAgreedToPrivacy1) != (null);
                if (viewModelAgreedToPrivacyJavaLangObjectNull) {

                    // The new value returns as a LiveData change.
                    // CompoundButtonBindingAdapter.setChecked acts only when the state differs, so
                    // the rebind does not fire this listener again.
                    viewModelAgreedToPrivacy1.setValue(((boolean) agreementCheckBoxAndroidCheckedAttrChanged));
                }
            }
        }
    };

    public ActivityGuideLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 bindings: the root and the seven bound views at indexes 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityGuideLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, both filled with agreedToPrivacy by executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        // The number is the source id in _internalCallbackOnClick: 1 finish, 2
        // loginWechatWithPrivacy, 3 showPrivacyPolicy, 4 openOtherLogin, 5 showUserAgreement.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLiveData1Changed((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; bit 0x1 refreshes just the hint visibility.
     */
    public final boolean onLiveData0Changed(MutableLiveData<Boolean> LiveData0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes just the checkbox state.
     */
    public final boolean onLiveData1Changed(MutableLiveData<Boolean> LiveData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean liveData1GetValue = null;
        LoginViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelAgreedToPrivacy = null;
        int viewModelAgreedToPrivacyBooleanViewGONEViewVISIBLE = 0;
        boolean viewModelAgreedToPrivacyGetValue = false;
        MutableLiveData<Boolean> liveData1 = null;
        Boolean viewModelAgreedToPrivacyGetValue1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelAgreedToPrivacy = viewModel.getAgreedToPrivacy();
                    }
                    updateLiveDataRegistration(0, viewModelAgreedToPrivacy);

                    if (viewModelAgreedToPrivacy != null) {
                        viewModelAgreedToPrivacyGetValue1 = viewModelAgreedToPrivacy.getValue();
                    }

                    // safeUnbox turns a missing value into false. Example: agreedToPrivacy holds
                    // null, so the hint is made visible and the box is treated as unchecked.
                    viewModelAgreedToPrivacyGetValue = ViewDataBinding.safeUnbox(viewModelAgreedToPrivacyGetValue1);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelAgreedToPrivacyGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // the hint is hidden once the agreement is checked
                    viewModelAgreedToPrivacyBooleanViewGONEViewVISIBLE = ((viewModelAgreedToPrivacyGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // The same LiveData is fetched again for slot 1, so the checkbox path can be
                    // refreshed on its own bit 0x2.
                    liveData1 = (viewModel != null) ? viewModel.getAgreedToPrivacy() : null;
                    updateLiveDataRegistration(1, liveData1);

                    if (liveData1 != null) {
                        liveData1GetValue = liveData1.getValue();
                    }

                    viewModelAgreedToPrivacyGetValue = ViewDataBinding.safeUnbox(liveData1GetValue);
            }
        }
        // These run only on a full rebind and read mViewModel when fired. mboundView1 finishes,
        // mboundView2 logs in, mboundView4 and mboundView7 show the policy and the agreement, and
        // mboundView5 opens other login.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            // Only the inverse listener is passed; no plain check-change listener is set.
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, agreementCheckBoxAndroidCheckedAttrChanged);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelAgreedToPrivacyGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView6.setVisibility(viewModelAgreedToPrivacyBooleanViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        switch(sourceId) {
            case 2: {
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loginWechatWithPrivacy();
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showPrivacyPolicy();
                }
                break;
            }
            case 5: {
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showUserAgreement();
                }
                break;
            }
            case 4: {
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openOtherLogin();
                }
                break;
            }
            case 1: {
                // finish is called through the BaseBindViewModel type, to which LoginViewModel is
                // assignable.
                BaseBindViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
