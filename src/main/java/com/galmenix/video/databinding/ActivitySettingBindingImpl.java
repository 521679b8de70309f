/*
 * Keeps the settings screen's views in step with a MineViewModel through a bitmask of dirty flags.
 * setViewModel, the two LiveData change callbacks and invalidateAll each set bits and ask for a
 * rebind. executeBindings then takes and clears the mask and refreshes only the views that depend
 * on the bits that were set. The cache-size string and the user info are observed as local fields
 * 0 and 1, so a change to one of them touches only its own views. Clicks read the model at click
 * time, so they do nothing while no model is set.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galmenix.video.R;
import com.galmenix.video.bean.UserInfoBean;

import com.galmenix.video.generated.callback.OnClickListener;

/**
 * Binds the settings layout to a MineViewModel. Thirteen click listeners all route into
 * _internalCallbackOnClick, which picks the view model action by callback id.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that are found by id rather than by binding tag. Its one entry puts
     * common_title in slot 17, the last of the 18 slots allocated in the first constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 17);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rowOne;
    @NonNull
    public final android.widget.RelativeLayout rowTwo;
    @NonNull
    public final android.widget.RelativeLayout rowThree;
    @NonNull
    public final android.widget.RelativeLayout rowFour;
    @NonNull
    public final android.widget.RelativeLayout rowFive;
    @NonNull
    public final android.widget.TextView userIdText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.RelativeLayout rowSix;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.RelativeLayout rowSeven;
    @NonNull
    public final android.widget.RelativeLayout rowEight;
    @NonNull
    public final android.widget.RelativeLayout rowNine;
    @NonNull
    public final android.widget.RelativeLayout rowTen;
    @NonNull
    public final android.widget.RelativeLayout rowEleven;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // dirty flags: 0x1 info, 0x2 userInfo, 0x4 view model, 0x8 listeners and full rebind
    public long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, so indices run from 0 to 17, and every index cast in the next
        // constructor must lie in that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, one per observed LiveData: id 0 for info and id 1 for userInfo. Slot 5
        // becomes container and slot 1 icon in the base class.
        super(bindingComponent, root, 2
                , (com.galmenix.video.view.CommonTitleBar) bindings[17]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the tag each mapped view carried once mapBindings has found it. The same is done
        // for every view assigned below.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowOne = (android.widget.RelativeLayout) bindings[10];
        this.rowOne.setTag(null);
        this.rowTwo = (android.widget.RelativeLayout) bindings[11];
        this.rowTwo.setTag(null);
        this.rowThree = (android.widget.RelativeLayout) bindings[12];
        this.rowThree.setTag(null);
        this.rowFour = (android.widget.RelativeLayout) bindings[13];
        this.rowFour.setTag(null);
        this.rowFive = (android.widget.RelativeLayout) bindings[14];
        this.rowFive.setTag(null);
        this.userIdText = (android.widget.TextView) bindings[15];
        this.userIdText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[16];
        this.nameText.setTag(null);
        this.rowSix = (android.widget.RelativeLayout) bindings[2];
        this.rowSix.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        this.rowSeven = (android.widget.RelativeLayout) bindings[4];
        this.rowSeven.setTag(null);
        this.rowEight = (android.widget.RelativeLayout) bindings[6];
        this.rowEight.setTag(null);
        this.rowNine = (android.widget.RelativeLayout) bindings[7];
        this.rowNine.setTag(null);
        this.rowTen = (android.widget.RelativeLayout) bindings[8];
        this.rowTen.setTag(null);
        this.rowEleven = (android.widget.RelativeLayout) bindings[9];
        this.rowEleven.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 12);
        // The id given to each listener is the only link between a view and its action, so every
        // number here must match a case in _internalCallbackOnClick.
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        mCallback11 = new OnClickListener(this, 11);
        mCallback9 = new OnClickListener(this, 9);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind flag, so the first pass also attaches the click listeners, which
        // only a 0x8 pass does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone stands for everything. Each block mask
            // (0xc, 0xd, 0xe) contains 0x8; for example, 0x8 & 0xd is 0x8, which is nonzero, so
            // every block runs.
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here, so several changes made before it
        // runs share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (2 == variableId) {
            setViewModel((com.galmenix.video.viewmodel.MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.video.viewmodel.MineViewModel MineViewModel) {
        this.mViewModel = MineViewModel;
        synchronized (this) {
            // Bit 0x4 lies in all three block masks, so replacing the model rereads the plain
            // getters and re-registers both LiveData observers on the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 for
        // the cache-size LiveData and 1 for the user-info LiveData. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeMineViewModelInfo((MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeMineViewModelUserInfo((MutableLiveData<UserInfoBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeMineViewModelInfo(MutableLiveData<java.lang.String> MineViewModelInfo, int fieldId) {
        // Field id 0 means the observed LiveData's value changed. Returning true lets the base
        // class schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMineViewModelUserInfo(MutableLiveData<UserInfoBean> MineViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 lies only in mask 0xe, so new user info refreshes userIdText and leaves the
                // other views alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step keeps any flag set by a change that arrives
            // mid-pass for the next pass, instead of wiping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<UserInfoBean> mineViewModelUserInfoLiveData = null;
        java.lang.String mineViewModelAppVersionName2 = null;
        UserInfoBean mineViewModelUserInfoGetValue = null;
        java.lang.String mineViewModelUserInfoId = null;
        int mineViewModelFlagVisibility = 0;
        com.galmenix.video.viewmodel.MineViewModel mMineViewModel = this.mViewModel;
        java.lang.String mineViewModelInfoGetValue = null;
        int mineViewModelLoginVisibility = 0;
        LiveData<java.lang.String> mineViewModelInfoLiveData = null;

        // Mask 0xc is the model bit or the full rebind. These three values come from plain
        // getters, not LiveData, so they refresh only when the model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (mMineViewModel != null) {
                    // read MineViewModel.appVersionName2
                    mineViewModelAppVersionName2 = mMineViewModel.getAppVersionName2();
                    // read MineViewModel.flagVisibility
                    mineViewModelFlagVisibility = mMineViewModel.getFlagVisibility();
                    // read MineViewModel.loginVisibility
                    mineViewModelLoginVisibility = mMineViewModel.getLoginVisibility();
                }
        }
        // Mask 0xd adds the cache-size bit. A cache-size change sets 0x1; 0x1 & 0xd is 1, so this
        // block runs, while 0x1 & 0xe is 0, so the user-info block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (mMineViewModel != null) {
                    // read MineViewModel.info
                    mineViewModelInfoLiveData = mMineViewModel.getCacheSize();
                }
                // Runs even with a null model and then registers null, so the binding stops
                // following a LiveData left over from a previous model.
                updateLiveDataRegistration(0, mineViewModelInfoLiveData);


                // getValue can be null before anything is posted, and valueText then receives
                // null.
                if (mineViewModelInfoLiveData != null) {
                    // read MineViewModel.info.getValue()
                    mineViewModelInfoGetValue = mineViewModelInfoLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (mMineViewModel != null) {
                    // read MineViewModel.userInfo
                    mineViewModelUserInfoLiveData = mMineViewModel.getUserInfo();
                }
                // Keeps local field 1 pointed at the current model's user-info LiveData, or at
                // nothing when the model is null.
                updateLiveDataRegistration(1, mineViewModelUserInfoLiveData);


                if (mineViewModelUserInfoLiveData != null) {
                    // read MineViewModel.userInfo.getValue()
                    mineViewModelUserInfoGetValue = mineViewModelUserInfoLiveData.getValue();
                }
                // Null user info leaves the id null, so userIdText is given null text.
                if (mineViewModelUserInfoGetValue != null) {
                    // read MineViewModel.userInfo.getValue().id
                    mineViewModelUserInfoId = mineViewModelUserInfoGetValue.getId();
                }
        }

        // Listeners are set only on a full rebind. They never change, and _internalCallbackOnClick
        // reads the current model at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback4);
            this.icon.setOnClickListener(mCallback1);
            this.rowOne.setOnClickListener(mCallback9);
            this.rowTwo.setOnClickListener(mCallback10);
            this.rowThree.setOnClickListener(mCallback11);
            this.rowFour.setOnClickListener(mCallback12);
            this.rowFive.setOnClickListener(mCallback13);
            this.rowSix.setOnClickListener(mCallback2);
            this.rowSeven.setOnClickListener(mCallback3);
            this.rowEight.setOnClickListener(mCallback5);
            this.rowNine.setOnClickListener(mCallback6);
            this.rowTen.setOnClickListener(mCallback7);
            this.rowEleven.setOnClickListener(mCallback8);
        }
        // With no model, both visibilities stay 0, which is View.VISIBLE, so all five rows show
        // and nameText gets null. loginVisibility drives container, rowFive and rowSeven, and
        // flagVisibility drives rowEight and rowNine.
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setVisibility(mineViewModelLoginVisibility);
            this.rowFive.setVisibility(mineViewModelLoginVisibility);
            this.rowSeven.setVisibility(mineViewModelLoginVisibility);
            this.rowEight.setVisibility(mineViewModelFlagVisibility);
            this.rowNine.setVisibility(mineViewModelFlagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mineViewModelAppVersionName2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, mineViewModelUserInfoId);
        }
        // The order of these view blocks does not matter, since each uses only values computed
        // above.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, mineViewModelInfoGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean mMineViewModelJavaLangObjectNull = false;
        com.galmenix.video.viewmodel.MineViewModel mMineViewModel = this.mViewModel;

        mMineViewModelJavaLangObjectNull = (mMineViewModel) != (null);
        // Without a model every click is dropped, including clicks that arrive before setViewModel
        // is first called.
        if (mMineViewModelJavaLangObjectNull) {

            // Source ids come from the listeners set in executeBindings, e.g. container has
            // id 4 and opens notification settings, and rowOne has id 9 and shows the logout
            // dialog.
            switch(sourceId) {
                // Id 1 is set on icon, id 2 on rowSix and id 3 on rowSeven. The rest follow the
                // same pairing set up in executeBindings.
                case 1: {
                    mMineViewModel.showClearCacheDialog();
                    break;
                }
                case 2: {
                    mMineViewModel.openAccountManager();
                    break;
                }
                case 3: {
                    mMineViewModel.openBlacklist();
                    break;
                }
                case 4: {
                    mMineViewModel.openNotificationSettings();
                    break;
                }
                case 5: {
                    mMineViewModel.openHelp();
                    break;
                }
                case 6: {
                    mMineViewModel.openFaq();
                    break;
                }
                case 7: {
                    mMineViewModel.openFeedback();
                    break;
                }
                case 8: {
                    mMineViewModel.openAbout();
                    break;
                }
                case 9: {
                    mMineViewModel.showLogoutDialog();
                    break;
                }
                case 10: {
                    mMineViewModel.openProtocol();
                    break;
                }
                case 11: {
                    mMineViewModel.openPrivacy();
                    break;
                }
                case 12: {
                    mMineViewModel.openBusiness();
                    break;
                }
                // Id 13 comes from rowFive. An id without a case falls through the switch and does
                // nothing.
                case 13: {
                    mMineViewModel.openThanks();
                    break;
                }
            }
        }
    }
}
