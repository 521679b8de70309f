/*
 * Binds the profile-editing screen to a UserViewModel. Five string LiveData values (sex, birthday,
 * nickname, signature and address) fill five text views, and five clickable rows forward taps to
 * the view model. Changes reach the views through one shared bit set, mDirtyFlags.
 * setUserViewModel, the onLiveData*Changed handlers and invalidateAll only set bits and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes just the views they
 * cover. Taps arrive through OnClickListener objects that call back into _internalCallbackOnClick
 * with a numeric source id.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galmenix.video.R;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.UserViewModel;

/**
 * Bits of mDirtyFlags: 0x1 to 0x10 are LiveData slots 0 to 4 (sex, birthday, nickname, signature,
 * address), 0x20 is the view model, and 0x40 asks for a full rebind.
 */
public class ActivityEditinfoBindingImpl extends ActivityEditinfoBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_title, 11);
        sViewsWithIds.put(R.id.ei_avatar_fl, 12);
        sViewsWithIds.put(R.id.ei_avatar, 13);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final RelativeLayout mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final RelativeLayout mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final RelativeLayout mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final RelativeLayout mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityEditinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: the root, the ten bound views and the three
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityEditinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, one for each LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (CommonTitleBar) bindings[11]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tags only served mapBindings to find these views, so each tag is cleared once
        // the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Nothing is drawn here; the first rebind then sets every text and attaches the click
        // listeners, which happens only under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setUserViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        this.viewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onLiveData1Changed((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onLiveData2Changed((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onLiveData3Changed((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onLiveData4Changed((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1, so the next pass rewrites only the sex
     * text in mboundView4.
     */
    public final boolean onLiveData0Changed(MutableLiveData<String> LiveData0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, so only the birthday text in mboundView8 is rewritten.
     */
    public final boolean onLiveData1Changed(MutableLiveData<String> LiveData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, so only the nickname text in mboundView2 is rewritten.
     */
    public final boolean onLiveData2Changed(MutableLiveData<String> LiveData2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, so only the signature text in mboundView6 is rewritten.
     */
    public final boolean onLiveData3Changed(MutableLiveData<String> LiveData3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, so only the address text in mboundView10 is rewritten.
     */
    public final boolean onLiveData4Changed(MutableLiveData<String> LiveData4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        String liveData0GetValue = null;
        String liveData3GetValue = null;
        String liveData1GetValue = null;
        // The field is read once, so every lookup in this pass uses the same view model instance.
        UserViewModel viewModel = this.viewModel;
        String liveData2GetValue = null;
        String liveData4GetValue = null;

        // 0x7f is the union of all input bits, and each inner mask is one slot bit plus 0x20 and
        // 0x40. Example: a sex change alone leaves dirtyFlags at 0x1, so only the 0x61 branch runs
        // and only mboundView4 is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    LiveData<String> liveData0 = (viewModel != null) ? viewModel.getSex() : null;
                    // Points slot 0 at the current view model's LiveData, or at null when there is
                    // no view model, so later value changes come back through onFieldChange with
                    // localFieldId 0.
                    updateLiveDataRegistration(0, liveData0);
                    liveData0GetValue = (liveData0 != null) ? liveData0.getValue() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData<String> liveData1 = (viewModel != null) ? viewModel.getBirthday() : null;
                    updateLiveDataRegistration(1, liveData1);
                    liveData1GetValue = (liveData1 != null) ? liveData1.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    LiveData<String> liveData2 = (viewModel != null) ? viewModel.getNickname() : null;
                    updateLiveDataRegistration(2, liveData2);
                    liveData2GetValue = (liveData2 != null) ? liveData2.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData<String> liveData3 = (viewModel != null) ? viewModel.getSignature() : null;
                    updateLiveDataRegistration(3, liveData3);
                    liveData3GetValue = (liveData3 != null) ? liveData3.getValue() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    LiveData<String> liveData4 = (viewModel != null) ? viewModel.getAddress() : null;
                    updateLiveDataRegistration(4, liveData4);
                    liveData4GetValue = (liveData4 != null) ? liveData4.getValue() : null;
            }
        }
        // Listeners are attached only on a full rebind. Setting a new view model leaves them in
        // place, because each tap reads the view model field when it happens.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Each text setter uses the same mask as its fetch above, so a view is written only
            // when its value was read in this pass; with no view model that value is null.
            TextViewBindingAdapter.setText(this.mboundView10, liveData4GetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, liveData2GetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, liveData0GetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, liveData3GetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, liveData1GetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // viewModel is read at click time, and with no view model set the click does nothing.
        // Rows 1, 3, 5, 7 and 9 lead to nickname, sex, signature, birthday and address.
        switch(sourceId) {
            case 4: {
                UserViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.pickBirthday();
                }
                break;
            }
            case 5: {
                UserViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.pickAddress();
                }
                break;
            }
            case 2: {
                UserViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showSexDialog();
                }
                break;
            }
            case 3: {
                UserViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showSignatureDialog();
                }
                break;
            }
            case 1: {
                UserViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showNicknameDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
