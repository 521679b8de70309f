/*
 * Binds the profile layout to a MineViewModel. It fills eleven text views from the view model's
 * userInfo LiveData and sends eleven view clicks back into the view model. All binding state lives
 * in one dirty-bit word: setViewModel, onChangeViewModelUserInfo and invalidateAll set bits and
 * ask for a rebind, and executeBindings later reads and clears them. The userInfo LiveData is
 * registered as local field 0, so each new value comes back through onFieldChange, sets bit 0x1
 * and leads to another executeBindings pass. Click handling reads mViewModel at the moment of the
 * click and does not depend on the dirty bits.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galmenix.video.R;
import com.galmenix.video.bean.UserInfoBean;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.MineViewModel;
import com.youth.banner.Banner;

public class FragmentMineBindingImpl extends FragmentMineBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mine_abl, 23);
        sViewsWithIds.put(R.id.mine_avatar, 24);
        sViewsWithIds.put(R.id.mine_userinfo, 25);
        sViewsWithIds.put(R.id.mine_banner, 26);
        sViewsWithIds.put(R.id.mine_production_vp, 27);
        sViewsWithIds.put(R.id.mine_production_tl, 28);
    }
    // views
    @NonNull
    public final TextView mboundView10;
    /**
     * The number in each mboundView name is the view's slot in the bindings array. Clicking this
     * layout calls openFans through mCallback7.
     */
    @NonNull
    public final LinearLayout mboundView11;
    /**
     * Shows getFensi_amount() of the current userInfo value. Like every text view here, it gets
     * null text while the view model, its LiveData or the value is null.
     */
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final LinearLayout mboundView16;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView mboundView18;
    /**
     * Clicking this TextView calls openWallet through mCallback10, the same action as
     * mboundView16.
     */
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final TextView mboundView20;
    /**
     * Shows the same getToday_peas() string as mboundView17.
     */
    @NonNull
    public final TextView mboundView21;
    /**
     * Clicking this TextView calls openWithdraw through mCallback11.
     */
    @NonNull
    public final TextView mboundView22;
    @NonNull
    public final TextView mboundView5;
    /**
     * Gets no data; clicking it calls openSettings through mCallback5.
     */
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Each mCallbackN, this one included, is built with source id N. A click on its view therefore
     * arrives in _internalCallbackOnClick as case N.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback10;

    /**
     * mapBindings collects the root and its descendant views into a 29-slot array, and the array
     * constructor below then casts and stores them.
     */
    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because exactly one observable, the userInfo LiveData,
        // is tracked as local field 0. The casts hand slots 0 to 4 and 23 to 28 to the base class.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[23]
            , (ImageView) bindings[24]
            , (Banner) bindings[26]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TabLayout) bindings[28]
            , (ViewPager) bindings[27]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[25]
            );
        // Each bound view is stored in a field and its tag is then cleared to null. The same is
        // done below for the five bound views that the base class holds.
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.settingsImage.setTag(null);
        this.shareImage.setTag(null);
        this.messageImage.setTag(null);
        this.titleView.setTag(null);
        // setRootTag associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 8);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 11);
        mCallback5 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 7);
        mCallback1 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 10);
        // The field initializer has already set every dirty bit by the time this runs, and this
        // call narrows them to 0x4. executeBindings treats 0x4 as a full pass that both fills the
        // text and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Any other id returns false without touching the dirty
        // bits.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelUserInfo((MutableLiveData<UserInfoBean>) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelUserInfo(MutableLiveData<UserInfoBean> ViewModelUserInfo, int fieldId) {
        // A fieldId of 0 marks the whole userInfo value as changed and sets bit 0x1. Any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            // Dirty bits are changed under this object's lock because executeBindings reads and
            // clears them under the same lock.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model. Every other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        // Bit 0x2 falls inside the 0x7 mask in executeBindings, so the next pass re-reads userInfo
        // from the new model. Bit 0x4 stays clear, so the listeners are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces a change to property 2, the viewModel. requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits in one locked step. A change that arrives while this
        // pass runs sets fresh bits and is handled by the next pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUserInfoGuansCount = null;
        String viewModelUserInfoPrice = null;
        String viewModelUserInfoFensiAmount = null;
        String viewModelUserInfoZanAmount = null;
        String viewModelUserInfoToday_peas = null;
        UserInfoBean viewModelUserInfoValue = null;
        MineViewModel viewModel = mViewModel;
        String viewModelUserInfoNickname = null;
        String viewModelUserInfoGold_peas = null;
        String viewModelUserInfoTotal_tixian = null;
        String viewModelUserInfoSignature = null;
        LiveData<UserInfoBean> viewModelUserInfo = null;
        String viewModelUserInfoId = null;

        // Mask 0x7 covers all three bits, so a new userInfo value, a new view model or a full
        // invalidate all re-read the data. Example: after setViewModel alone, dirtyFlags is 0x2
        // and 0x2 & 0x7 = 0x2, so the text refreshes; 0x2 & 0x4 = 0, so the listeners are left as
        // they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // The current LiveData, null included, replaces whatever was registered as local
                // field 0. Later values of a non-null LiveData then arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfoValue = viewModelUserInfo.getValue();
                }

                // If the model, the LiveData or its current value is null, every string stays null
                // and each setText call below receives null.
                if (viewModelUserInfoValue != null) {
                    // read viewModel.userInfo.getValue().getGuans_count()
                    viewModelUserInfoGuansCount = viewModelUserInfoValue.getGuans_count();
                    // read viewModel.userInfo.getValue().getFensi_amount()
                    viewModelUserInfoFensiAmount = viewModelUserInfoValue.getFensi_amount();
                    // read viewModel.userInfo.getValue().getZan_amount()
                    viewModelUserInfoZanAmount = viewModelUserInfoValue.getZan_amount();
                    // read viewModel.userInfo.getValue().getId()
                    viewModelUserInfoId = viewModelUserInfoValue.getId();
                    // read viewModel.userInfo.getValue().getSignature()
                    viewModelUserInfoSignature = viewModelUserInfoValue.getSignature();
                    // read viewModel.userInfo.getValue().getPrice()
                    viewModelUserInfoPrice = viewModelUserInfoValue.getPrice();
                    // read viewModel.userInfo.getValue().getToday_peas()
                    viewModelUserInfoToday_peas = viewModelUserInfoValue.getToday_peas();
                    // read viewModel.userInfo.getValue().getGold_peas()
                    viewModelUserInfoGold_peas = viewModelUserInfoValue.getGold_peas();
                    // read viewModel.userInfo.getValue().getTotal_tixian()
                    viewModelUserInfoTotal_tixian = viewModelUserInfoValue.getTotal_tixian();
                    // read viewModel.userInfo.getValue().getNickname()
                    viewModelUserInfoNickname = viewModelUserInfoValue.getNickname();
                }
            }
        // Uses the same mask as the read step above, so text is written exactly when it was
        // re-read. mboundView17 and mboundView21 both show getToday_peas().
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelUserInfoGuansCount);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelUserInfoFensiAmount);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelUserInfoZanAmount);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelUserInfoPrice);
            TextViewBindingAdapter.setText(this.mboundView17, viewModelUserInfoToday_peas);
            TextViewBindingAdapter.setText(this.mboundView19, viewModelUserInfoGold_peas);
            TextViewBindingAdapter.setText(this.mboundView20, viewModelUserInfoTotal_tixian);
            TextViewBindingAdapter.setText(this.mboundView21, viewModelUserInfoToday_peas);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelUserInfoNickname);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelUserInfoSignature);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelUserInfoId);
        }
        // In this class, bit 0x4 is set only by invalidateAll, including the call in the
        // constructor. Listeners are therefore attached on the first pass and after any later full
        // invalidate. The settings, share and message images get mCallback1, mCallback4 and
        // mCallback2, which call openMessages, openEditInfo and openFeedback.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView11.setOnClickListener(mCallback7);
            this.mboundView13.setOnClickListener(mCallback8);
            this.mboundView16.setOnClickListener(mCallback9);
            this.mboundView18.setOnClickListener(mCallback10);
            this.mboundView22.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.settingsImage.setOnClickListener(mCallback1);
            this.shareImage.setOnClickListener(mCallback4);
            this.messageImage.setOnClickListener(mCallback2);
            this.titleView.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, for example between a setViewModel call and the pass
        // that consumes it.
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
                // Assigns rather than ORs, so a pending 0x1 or 0x2 is replaced by 0x4. Nothing is
                // lost, because 0x4 alone passes the 0x7 mask and re-reads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel at click time, and a click is ignored while it is null. Cases
        // 9 and 10, from mboundView16 and mboundView18, both call openWallet.
        switch(sourceId) {
            // Source 1 is settingsImage, through mCallback1.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openMessages();
                }
                break;
            }
            // Source 2 is messageImage.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openFeedback();
                }
                break;
            }
            // Source 3 is titleView.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).navigateToLogin();
                }
                break;
            }
            // Source 4 is shareImage.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openEditInfo();
                }
                break;
            }
            // Source 5 is mboundView6.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openSettings();
                }
                break;
            }
            // Source 6 is mboundView9.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openAttentions();
                }
                break;
            }
            // Source 7 is mboundView11.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openFans();
                }
                break;
            }
            // Source 8 is mboundView13.
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openMyPublish();
                }
                break;
            }
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openWallet();
                }
                break;
            }
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openWallet();
                }
                break;
            }
            // Source 11 is mboundView22.
            case 11: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MineViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    (viewModel).openWithdraw();
                }
                break;
            }
            // No listener here is built with an id outside 1 to 11, so this branch is reached only
            // by a direct call with another id.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
