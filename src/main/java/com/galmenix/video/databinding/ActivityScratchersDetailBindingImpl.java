/*
 * Binds a detail screen with two clickable card images and five text views to a
 * ScratchersViewModel, filling the text views from two LiveData values the model exposes. Changes
 * reach the binding through onFieldChange or setViewModel, which set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-registers each LiveData
 * it reads and rewrites only the views whose bits are set. Clicks on the two card images go
 * through OnClickListener objects made in the constructor, and _internalCallbackOnClick routes
 * them by source id to the view model.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.galmenix.video.R;
import com.galmenix.video.bean.ScratchersDetailBean;
import com.galmenix.video.bean.UserInfoBean;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.ScratchersViewModel;

public class ActivityScratchersDetailBindingImpl extends ActivityScratchersDetailBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 18 hold id-mapped views that no expression writes to. Slots 1 to 7 hold the
        // image and text views the binding writes to, and slot 0 is the root, giving the array
        // size of 19.
        sViewsWithIds.put(R.id.sd_title_rl, 8);
        sViewsWithIds.put(R.id.sd_title, 9);
        sViewsWithIds.put(R.id.sd_card1_img, 10);
        sViewsWithIds.put(R.id.sd_card_iv1, 11);
        sViewsWithIds.put(R.id.sd_card_iv2, 12);
        sViewsWithIds.put(R.id.sd_card_iv3, 13);
        sViewsWithIds.put(R.id.sd_card_iv4, 14);
        sViewsWithIds.put(R.id.sd_card_iv5, 15);
        sViewsWithIds.put(R.id.sd_card_iv6, 16);
        sViewsWithIds.put(R.id.sd_card_1, 17);
        sViewsWithIds.put(R.id.sd_card_2, 18);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView cardIv1;
    @NonNull
    public final ImageView cardIv2;
    @NonNull
    public final TextView passPeasTv;
    @NonNull
    public final TextView pricePeasTv;
    @NonNull
    public final TextView prizeValTv;
    @NonNull
    public final TextView prizeTypeTv;
    @NonNull
    public final TextView todayPeasTv;
    @Nullable
    public final android.view.View.OnClickListener cardClick1;
    @Nullable
    public final android.view.View.OnClickListener cardClick2;

    // 0x1: detail, 0x2: user info, 0x4: view model, 0x8: all
    public long mDirtyFlags = -1L;

    public ActivityScratchersDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ActivityScratchersDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves two observed slots: the detail LiveData uses slot 0 and the user
        // info LiveData uses slot 1, in both onFieldChange and executeBindings.
        super(bindingComponent, root, 2, (com.anupkumarpanwar.scratchview.ScratchView) bindings[17]
                , (android.widget.ImageView) bindings[10]
                , (com.anupkumarpanwar.scratchview.ScratchView) bindings[18]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardIv1 = (ImageView) bindings[1];
        this.cardIv1.setTag(null);
        this.cardIv2 = (ImageView) bindings[2];
        this.cardIv2.setTag(null);
        this.passPeasTv = (TextView) bindings[3];
        this.passPeasTv.setTag(null);
        this.pricePeasTv = (TextView) bindings[4];
        this.pricePeasTv.setTag(null);
        this.prizeValTv = (TextView) bindings[5];
        this.prizeValTv.setTag(null);
        this.prizeTypeTv = (TextView) bindings[6];
        this.prizeTypeTv.setTag(null);
        this.todayPeasTv = (TextView) bindings[7];
        this.todayPeasTv.setTag(null);
        setRootTag(root);
        // Listeners are made once, carrying source ids 1 and 2 that _internalCallbackOnClick
        // switches on. They are attached only during a full rebind.
        cardClick1 = new OnClickListener(this, 1);
        cardClick2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x8 bit is set, yet every mask in executeBindings includes it (0xd, 0xe,
            // 0xf). A full invalidation therefore reruns both data branches and reattaches the
            // click listeners.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ScratchersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScratchersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the model bit, which both data masks include, so the next bind rereads detail
            // and user info from the new model. notifyPropertyChanged(2) tells observers of the
            // binding that variable id 2 changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for detail, 1 for user
        // info; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onDetailChanged((MutableLiveData<ScratchersDetailBean>) object, fieldId);
            case 1:
                return onUserInfoChanged((MutableLiveData<UserInfoBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onDetailChanged(MutableLiveData<ScratchersDetailBean> ViewModelDetail, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; other ids return false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onUserInfoChanged(MutableLiveData<UserInfoBean> ViewModelUserInfo, int fieldId) {
        // Same check as onDetailChanged, but sets the user info bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDatabindingEmptyStringUserInfoTodayPeas = null;
        com.galmenix.video.bean.UserInfoBean userInfoValue = null;
        androidx.lifecycle.MutableLiveData<com.galmenix.video.bean.UserInfoBean> viewModelUserInfo = null;
        java.lang.String androidXDatabindingViewDatabindingEmptyStringDetailPassPeas = null;
        java.lang.String androidXDatabindingViewDatabindingEmptyStringUserInfoPrice = null;
        androidx.lifecycle.MutableLiveData<com.galmenix.video.bean.ScratchersDetailBean> viewModelDetail = null;
        com.galmenix.video.bean.ScratchersDetailBean detailValue = null;
        java.lang.String androidXDatabindingViewDatabindingEmptyStringDetailPrizeType = null;
        java.lang.String androidXDatabindingViewDatabindingEmptyStringDetailPrizeVal = null;

        com.galmenix.video.viewmodel.ScratchersViewModel viewModel = mViewModel;
        // Example: only the user info LiveData changed, so the flags are 0x2. 0x2 & 0xd is 0 and
        // the detail branch is skipped, while 0x2 & 0xe is nonzero and the user info values are
        // reread.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDetail()
                    viewModelDetail = viewModel.getDetail();
                }
                // Called even when viewModelDetail is null, so observed slot 0 always matches the
                // LiveData just read from the current model.
                updateLiveDataRegistration(0, viewModelDetail);

                if (viewModelDetail != null) {
                    // read viewModel.getDetail().getValue()
                    detailValue = viewModelDetail.getValue();
                }

                // A null model, LiveData or value leaves all three strings null, and they are
                // still written to the text views below.
                if (detailValue != null) {
                    // read viewModel.getDetail().getValue().getPass_peas()
                    androidXDatabindingViewDatabindingEmptyStringDetailPassPeas = detailValue.getPass_peas();
                    // read viewModel.getDetail().getValue().getPrize_type()
                    androidXDatabindingViewDatabindingEmptyStringDetailPrizeType = detailValue.getPrize_type();
                    // read viewModel.getDetail().getValue().getPrize_val()
                    androidXDatabindingViewDatabindingEmptyStringDetailPrizeVal = detailValue.getPrize_val();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserInfo()
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Slot 1 tracks the user info LiveData the same way slot 0 tracks detail.
                updateLiveDataRegistration(1, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.getUserInfo().getValue()
                    userInfoValue = viewModelUserInfo.getValue();
                }

                if (userInfoValue != null) {
                    // read viewModel.getUserInfo().getValue().getPrice()
                    androidXDatabindingViewDatabindingEmptyStringUserInfoPrice = userInfoValue.getPrice();
                    // read viewModel.getUserInfo().getValue().getToday_peas()
                    androidXDatabindingViewDatabindingEmptyStringUserInfoTodayPeas = userInfoValue.getToday_peas();
                }
            }

        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardIv1.setOnClickListener(cardClick1);
            this.cardIv2.setOnClickListener(cardClick2);
        }
        // Uses the user info mask, so these views change only when their source values were reread
        // above.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passPeasTv, androidXDatabindingViewDatabindingEmptyStringUserInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricePeasTv, androidXDatabindingViewDatabindingEmptyStringUserInfoTodayPeas);
        }
        // Same for the detail-backed views; with flags 0x2 alone this block is skipped and the
        // views keep their old text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeValTv, androidXDatabindingViewDatabindingEmptyStringDetailPrizeVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeTypeTv, androidXDatabindingViewDatabindingEmptyStringDetailPrizeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayPeasTv, androidXDatabindingViewDatabindingEmptyStringDetailPassPeas);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the listener on cardIv1 and id 2 from cardIv2, as made in the
        // constructor and attached in executeBindings.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galmenix.video.viewmodel.ScratchersViewModel viewModel = mViewModel;

                // With no model set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDetailBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galmenix.video.viewmodel.ScratchersViewModel viewModel = mViewModel;

                // Same guard for the second card image, which calls onDetailQuestionClick.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDetailQuestionClick();
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
        }
    }
}
