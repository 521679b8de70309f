/*
 * Binds the scratchers layout to a ScratchersViewModel. The price and today-peas texts follow the
 * model's userInfo LiveData, the countdown layout is shown or hidden from its noUseCard LiveData,
 * and the exchange button's click goes to onWithdrawClick. Changes arrive as bits in mDirtyFlags,
 * set by invalidateAll, setViewModel or the two LiveData change handlers, and each of these asks
 * for a rebind. executeBindings then takes and clears the bits and updates only the views those
 * bits cover.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmenix.video.R;
import com.galmenix.video.bean.UserInfoBean;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.ScratchersViewModel;

public class FragmentScratchersBindingImpl extends FragmentScratchersBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scratchers_price_ll, 5);
        sViewsWithIds.put(R.id.scratchers_coin_ll, 6);
        sViewsWithIds.put(R.id.scratchers_fv, 7);
        sViewsWithIds.put(R.id.scratchers_countdown, 8);
        sViewsWithIds.put(R.id.scratchers_sv, 9);
        sViewsWithIds.put(R.id.scratchers_rv, 10);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView todayPeasText;
    @NonNull
    public final android.widget.LinearLayout countdownLayout;
    @Nullable
    public final View.OnClickListener withdrawClickListener;

    /**
     * Bits: 0x1 means the noUseCard value changed, 0x2 means the userInfo value changed, 0x4 means
     * a new view model and 0x8 means full invalidation. invalidateAll replaces the -1 start value
     * at the end of the constructor, and every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentScratchersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: indexes 0 to 4 hold the views this class binds or untags, and
        // indexes 5 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    public FragmentScratchersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two LiveData ids, 0 and 1, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ViewFlipper) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.github.nukc.stateview.StateView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.todayPeasText = (android.widget.TextView) bindings[2];
        this.todayPeasText.setTag(null);
        this.countdownLayout = (android.widget.LinearLayout) bindings[4];
        this.countdownLayout.setTag(null);
        this.exchangeButton.setTag(null);
        setRootTag(root);
        // listeners
        withdrawClickListener = new OnClickListener(this, 1);
        // Runs after the listener exists, so the first binding pass, carrying bit 0x8, can attach
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x8 alone already enters every branch
                // of executeBindings; the masks 0xd, 0xe and 0x8 all contain it.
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
        // Id 2 is the only variable this layout accepts. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setViewModel((ScratchersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScratchersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe, so the next pass re-reads both LiveData
            // objects of the new model and moves the observers to them. It does not re-attach the
            // click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUserInfoLiveData((androidx.lifecycle.MutableLiveData<UserInfoBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBooleanLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true is what lets the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfoLiveData(androidx.lifecycle.MutableLiveData<UserInfoBean> UserInfoLiveData, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean valueNoUseCardGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> aBooleanLiveData = null;
        int countdownLayoutViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<UserInfoBean> aUserInfoLiveData = null;
        UserInfoBean valueUserInfoGetValue = null;
        java.lang.String valueUserInfoGetToday_peas = null;
        java.lang.String valueUserInfoGetPrice = null;
        ScratchersViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: a noUseCard change, a new model or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noUseCard
                    aBooleanLiveData = viewModel.getNoUseCard();
                }
                // Called even when the LiveData is null, which keeps slot 0 pointed at the current
                // model's LiveData so that its later changes come back through onFieldChange(0,
                // ...).
                updateLiveDataRegistration(0, aBooleanLiveData);

                if (aBooleanLiveData != null) {
                    // read viewModel.noUseCard.getValue()
                    valueNoUseCardGetValue = aBooleanLiveData.getValue();
                }

                // safeUnbox turns a missing value (no model, no LiveData or a null value) into
                // false, so the countdown layout defaults to GONE. With noUseCard true it becomes
                // VISIBLE.
                valueNoUseCardGetValue = androidx.databinding.ViewDataBinding.safeUnbox(valueNoUseCardGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(valueNoUseCardGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                countdownLayoutViewVISIBLEViewGONE = ((valueNoUseCardGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2|0x4|0x8: a userInfo change, a new model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInfo
                        aUserInfoLiveData = viewModel.getUserInfo();
                    }
                    updateLiveDataRegistration(1, aUserInfoLiveData);

                    if (aUserInfoLiveData != null) {
                        // read viewModel.userInfo.getValue()
                        valueUserInfoGetValue = aUserInfoLiveData.getValue();
                    }

                    if (valueUserInfoGetValue != null) {
                        valueUserInfoGetToday_peas = valueUserInfoGetValue.getToday_peas();
                        valueUserInfoGetPrice = valueUserInfoGetValue.getPrice();
                    }
            }
        }
        // The views are written only after all reads, and each write is guarded by the same mask
        // that computed its value. A pass triggered only by noUseCard (0x1) therefore leaves both
        // texts untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.priceText, valueUserInfoGetPrice);
            TextViewBindingAdapter.setText(this.todayPeasText, valueUserInfoGetToday_peas);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.countdownLayout.setVisibility(countdownLayoutViewVISIBLEViewGONE);
        }
        // The listener is attached once per full invalidation. Swapping the model keeps it, since
        // the click handler looks up mViewModel afresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.exchangeButton.setOnClickListener(withdrawClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // localize variables for thread safety
        ScratchersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The exchange button is the only callback source, so callbackId is not checked. A click
        // while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onWithdrawClick();
        }
    }
}
