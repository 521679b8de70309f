/*
 * Binds the profile layout to a MineViewModel. The constructor locates twenty views, creates eight
 * click listeners with distinct ids and calls invalidateAll. Three dirty bits drive
 * executeBindings: bit 4 from invalidateAll installs the listeners, while bit 2 from setViewModel
 * and bit 1 from a change in the observed userInfo LiveData refill five text views from the
 * current UserInfoBean. Each click lands in _internalCallbackOnClick, which dispatches on the
 * listener id to one model method. Flags are swapped under the instance lock, so a change arriving
 * during a pass is kept for the next one.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galmenix.video.R;
import com.galmenix.video.bean.UserInfoBean;
import com.galmenix.video.viewmodel.MineViewModel;
import com.youth.banner.Banner;

import com.galmenix.video.generated.callback.OnClickListener;

public class FragmentMiMineBindingImpl extends FragmentMiMineBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final TextView mboundView9;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // dirty bits of pending bindings
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 19 are found by id; the root is slot 0, and slots 1 to 13 are not in this
        // table.
        sViewsWithIds.put(R.id.mine_abl, 14);
        sViewsWithIds.put(R.id.mine_avatar, 15);
        sViewsWithIds.put(R.id.mine_userinfo, 16);
        sViewsWithIds.put(R.id.mine_banner, 17);
        sViewsWithIds.put(R.id.mine_production_vp, 18);
        sViewsWithIds.put(R.id.mine_production_tl, 19);
    }

    public FragmentMiMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array length for slots 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    public FragmentMiMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the userInfo LiveData registered in
        // executeBindings. Slot order is not parameter order: bannerView comes from slot 17,
        // viewPager from 18 and tabLayout from 19.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[14]
                , (ImageView) bindings[15]
                , (Banner) bindings[17]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TabLayout) bindings[19]
                , (ViewPager) bindings[18]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[16]
        );
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        // This field is read from slot 5, while slot 4 feeds titleView above.
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The tags cleared here belong to the root and to the views that get a listener or text in
        // executeBindings.
        this.coordinatorLayout.setTag(null);
        this.settingsImage.setTag(null);
        this.titleView.setTag(null);
        this.shareImage.setTag(null);
        this.messageImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 7);
        mCallback7 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 8);
        mCallback5 = new OnClickListener(this, 6);
        mCallback6 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Sets bit 4, so the first pass installs the listeners and, because 4 is inside mask 7,
        // also reads the model and fills the texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; others return false.
        if (2 == variableId) {
            this.setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass read userInfo from the new model and move the LiveData
            // registration onto it.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userInfo LiveData; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserInfo((MutableLiveData<UserInfoBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelUserInfo(MutableLiveData<UserInfoBean> ViewModelUserInfo, int fieldId) {
        // A value change arrives with fieldId 0, which sets bit 1 and returns true so
        // ViewDataBinding schedules a rebind; any other fieldId leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the snapshot and zeroes the flags in one locked step, so a bit set while this pass
        // runs survives for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserInfoFensi = null;
        androidx.lifecycle.MutableLiveData<com.galmenix.video.bean.UserInfoBean> viewModelUserInfo = null;
        java.lang.String viewModelUserInfoZan = null;
        java.lang.String viewModelUserInfoNickname = null;
        java.lang.String viewModelUserInfoGuans = null;
        com.galmenix.video.bean.UserInfoBean viewModelUserInfoGetValue = null;
        com.galmenix.video.viewmodel.MineViewModel viewModel = mViewModel;
        java.lang.String viewModelUserInfoSignature = null;

        // Mask 7 covers bits 1, 2 and 4: a new userInfo value, a new model and a full invalidate
        // all need fresh text.
        if ((dirtyFlags & 7L) != 0) {


            if (viewModel != null) {
                // read viewModel.userInfo
                viewModelUserInfo = viewModel.getUserInfo();
            }
            // Replaces any earlier registration on local field 0 with this LiveData, so later
            // value changes reach onFieldChange; LiveData observation also needs a lifecycle owner
            // set on the binding.
            updateLiveDataRegistration(0, viewModelUserInfo);


            if (viewModelUserInfo != null) {
                // read viewModel.userInfo.getValue()
                viewModelUserInfoGetValue = viewModelUserInfo.getValue();
            }

            // With no model, no LiveData or no current value, all five strings stay null and each
            // text view below is set to null.
            if (viewModelUserInfoGetValue != null) {
                // read viewModel.userInfo.getValue().guans_count
                viewModelUserInfoGuans = viewModelUserInfoGetValue.getGuans_count();
                // read viewModel.userInfo.getValue().fensi_amount
                viewModelUserInfoFensi = viewModelUserInfoGetValue.getFensi_amount();
                // read viewModel.userInfo.getValue().zan_amount
                viewModelUserInfoZan = viewModelUserInfoGetValue.getZan_amount();
                // read viewModel.userInfo.getValue().signature
                viewModelUserInfoSignature = viewModelUserInfoGetValue.getSignature();
                // read viewModel.userInfo.getValue().nickname
                viewModelUserInfoNickname = viewModelUserInfoGetValue.getNickname();
            }
        }
        // Only bit 4 installs the listeners; they need no model data because the model is read at
        // click time.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView10.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback5);
            this.settingsImage.setOnClickListener(mCallback3);
            this.titleView.setOnClickListener(mCallback6);
            this.shareImage.setOnClickListener(mCallback2);
            this.messageImage.setOnClickListener(mCallback4);
        }
        // Example: after setViewModel alone the flags are 2, and 2 & 7 is nonzero while 2 & 4 is
        // zero, so the texts refresh but the listeners are not reinstalled.
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelUserInfoFensi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelUserInfoZan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelUserInfoSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelUserInfoGuans);
        }
    }

    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        MineViewModel ViewModel = mViewModel;
        // The null check and the call below both use this snapshot, so they always see the same
        // model.
        boolean ViewModelJavaLangObjectNull = false;
        // Listener ids map to views as follows: 1 settingsImage, 2 shareImage, 3 messageImage, 4
        // titleView, 5 mboundView6, 6 mboundView8, 7 mboundView10 and 8 mboundView12; with a null
        // model every case does nothing.
        switch (sourceId) {
            case 7: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    // ViewModel.openMyPublish()
                    ViewModel.openMyPublish();
                }
                break;
            }
            case 5: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    // ViewModel.openFans()
                    ViewModel.openFans();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    // ViewModel.openEditInfo()
                    ViewModel.openEditInfo();
                }
                break;
            }
            case 8: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    // ViewModel.openAttentions()
                    ViewModel.openAttentions();
                }
                break;
            }
            case 6: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    // ViewModel.navigateToLogin()
                    ViewModel.navigateToLogin();
                }
                break;
            }
            case 4: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    // ViewModel.openFeedback()
                    ViewModel.openFeedback();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    // ViewModel.openMessages()
                    ViewModel.openMessages();
                }
                break;
            }
            case 1: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    // ViewModel.openSettings()
                    ViewModel.openSettings();
                }
                break;
            }
        }
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setViewModel,
            // userInfo change or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits 1 and 2 are replaced by 4; since 4 is
            // inside mask 7, the next pass still refreshes the texts.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
