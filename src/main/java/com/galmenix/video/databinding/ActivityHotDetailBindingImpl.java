/*
 * Connects the hot-detail views to a HotViewModel. One LiveData, getNotFollowed, decides whether
 * the follow text in mboundView3 is shown, and three views forward their clicks to the view model.
 * setViewModel, invalidateAll and the LiveData callback onFieldChange each OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and re-applies only the parts they select. Click listeners are attached only when the
 * full-rebind bit is set, which the constructor does through invalidateAll.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.R;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.HotViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivityHotDetailBindingImpl extends ActivityHotDetailBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final TextView mboundView3;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;
    // dirty bits: 0x1 follow-state data, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Indices 4 to 11 are found by id, while 0
        // to 3 (root, headerLayout, mboundView2, mboundView3) are found by their binding tags, so
        // the size 12 given to mapBindings must cover index 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hd_avatar2, 4);
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.hd_video, 6);
        sViewsWithIds.put(R.id.hd_avatar, 7);
        sViewsWithIds.put(R.id.hd_username, 8);
        sViewsWithIds.put(R.id.hd_content, 9);
        sViewsWithIds.put(R.id.hd_sv, 10);
        sViewsWithIds.put(R.id.hd_rv, 11);
    }

    public ActivityHotDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                        @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityHotDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[7], (ImageView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[9], (RecyclerView) bindings[11], (StateView) bindings[10], (TextView) bindings[8], (StandardGSYVideoPlayer) bindings[6], (View) bindings[5]);
        // Clears the tag that located each view once it is captured. setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        headerLayout.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        // The id given to each listener must match a case in _internalCallbackOnClick; ids 1, 2
        // and 3 have to stay in step with that switch.
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the all-ones starting flags with just the full-rebind bit 0x4. The first
        // executeBindings then attaches the listeners and reads the follow state.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Every case reads the field once into a local and does nothing while no view
                // model is set.
                HotViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData viewModelVideoId = viewModel.getVideoId();
                    if (viewModelVideoId != null) {
                        // Passes whatever getVideoId() currently holds, which may be null.
                        // Nothing happens if the LiveData itself is null.
                        viewModel.commentOnVideo((String) viewModelVideoId.getValue());
                    }
                }
                break;
            }
            case 3: {
                HotViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.followAuthor();
                }
                break;
            }
            case 2: {
                HotViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.finishCurrentActivity();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable final HotViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock so the read-and-clear in executeBindings cannot lose
            // it. notifyPropertyChanged(2) uses the same variable id that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((HotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onVipDataChanged(final MutableLiveData<Boolean> vipData, final int fieldId) {
        // LiveData changes arrive with fieldId 0, which sets the follow-state bit and returns true
        // so a rebind is requested. Any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVipDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a change flagged after this
            // point sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AfollowTextVISIBLEFollowTextGONE = 0;
        boolean viewModelVipDataGetValue = false;
        HotViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelVipData = null;

        // Mask 0x7 covers all three dirty bits, so any change re-fetches the LiveData. Registering
        // it at local field 0 routes its updates to onFieldChange, and registering null drops the
        // earlier observation.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelVipData = viewModel.getNotFollowed();
            }
            updateLiveDataRegistration(0, viewModelVipData);

            // safeUnbox turns a null or unset value into false, so the follow text defaults to
            // GONE; a value of true gives VISIBLE.
            viewModelVipDataGetValue = ViewDataBinding.safeUnbox(viewModelVipData != null ? viewModelVipData.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelVipDataGetValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            AfollowTextVISIBLEFollowTextGONE = (viewModelVipDataGetValue) ? (View.VISIBLE) : (View.GONE);
        }
        // A view-model swap alone (0x2) leaves the listeners in place, because each one reads
        // this.viewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerLayout.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setVisibility(AfollowTextVISIBLEFollowTextGONE);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
