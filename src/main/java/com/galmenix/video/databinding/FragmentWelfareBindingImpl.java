/*
 * Binds the welfare layout, whose root is a SmartRefreshLayout, and drives one TextView from the
 * view model's signed LiveData. setViewModel raises a dirty flag and requests a rebind.
 * executeBindings then reads the LiveData, registers it under local field 0 and updates the
 * TextView's background, text, color and clickability. When the LiveData value changes,
 * onFieldChange passes the change to onSignedChanged, which sets flag 0x1, so the next pass
 * redraws the TextView. A tap reaches _internalCallbackOnClick through mCallback2, which calls
 * doubleSign on the view model if one is set.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.video.R;
import com.galmenix.video.generated.callback.OnClickListener;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 go to the header and the four RecyclerViews; slot 1 is not listed, but the
        // constructor still reads it as the bound TextView.
        sViewsWithIds.put(R.id.wlfare_ch, 2);
        sViewsWithIds.put(R.id.welfare_sign_rv, 3);
        sViewsWithIds.put(R.id.welfare_red_rv, 4);
        sViewsWithIds.put(R.id.welfare_active_rv, 5);
        sViewsWithIds.put(R.id.welfare_task_rv, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Built with source id 1; clicks on the TextView are forwarded to _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root in slot 0, the TextView in slot 1 and the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the signed LiveData, which executeBindings registers at
        // index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // refreshLayout is slot 0, the root, so its tag is cleared like the TextView's.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Runs after mCallback2 is assigned, so the first bind can attach a listener that is not
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it falls inside the 0x7 mask that executeBindings
                // checks, so the first pass computes every value.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.galmenix.video.viewmodel.WelfareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.video.viewmodel.WelfareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps any LiveData flag still pending while adding the view model bit.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 2 changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches the updateLiveDataRegistration(0, ...) call, so this is the
                // signed LiveData.
                return onSignedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSignedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignedLiveData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty and returns true; any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets new flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSignedLiveDataTextColor = 0;
        boolean viewModelSignedLiveDataGetValue = false;
        boolean viewModelSignedLiveDataClickable = false;
        java.lang.String viewModelSignedLiveDataText = null;
        com.galmenix.video.viewmodel.WelfareViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelSignedLiveDataBackground = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSignedLiveData = null;
        java.lang.Boolean viewModelSignedLiveDataValue = null;

        // The 0x7 mask covers the LiveData (0x1), view model (0x2) and full rebind (0x4) bits, so
        // any of them recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model, the LiveData stays null and the value falls back to false
                // further down.
                if (viewModel != null) {
                    // read viewModel.signedLiveData
                    viewModelSignedLiveData = viewModel.getSignedLiveData();
                }
                // Registers under local field 0 so value changes return through onFieldChange, and
                // swaps the registration when the view model hands back a different LiveData.
                updateLiveDataRegistration(0, viewModelSignedLiveData);

                if (viewModelSignedLiveData != null) {
                    // read viewModel.signedLiveData.getValue()
                    viewModelSignedLiveDataValue = viewModelSignedLiveData.getValue();
                }

                // read viewModel.signedLiveData.getValue().booleanValue()
                viewModelSignedLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignedLiveDataValue);
            // Signed true adds bits 0x10, 0x40 and 0x100 to the local copy; false adds 0x8, 0x20
            // and 0x80.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSignedLiveDataGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

                // signed ? @drawable/welfare_signed_bg : @drawable/login_next_bg
                viewModelSignedLiveDataBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((viewModelSignedLiveDataGetValue) ? (R.drawable.welfare_signed_bg) : (R.drawable.login_next_bg)));
                // signed ? @color/welfare_task_text2 : @color/base_white
                viewModelSignedLiveDataTextColor = ((viewModelSignedLiveDataGetValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.welfare_task_text2)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.base_white)));
                // clickable only while not signed
                viewModelSignedLiveDataClickable = !viewModelSignedLiveDataGetValue;

                // signed ? @string/signed : @string/sign
                viewModelSignedLiveDataText = ((viewModelSignedLiveDataGetValue) ? (mboundView1.getResources().getString(R.string.signed)) : (mboundView1.getResources().getString(R.string.sign)));
        }
        // Example: a null or false value gives login_next_bg, base_white, the sign text and a
        // clickable view; true gives welfare_signed_bg, welfare_task_text2, the signed text and
        // clickable false.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelSignedLiveDataBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSignedLiveDataText);
            this.mboundView1.setTextColor(viewModelSignedLiveDataTextColor);
            // setOnClick both attaches mCallback2 and sets clickability, so after signing the view
            // takes no more taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback2, viewModelSignedLiveDataClickable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current field at tap time, so the click follows whichever view model was set
        // last.
        com.galmenix.video.viewmodel.WelfareViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The null check makes a tap before any view model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.doubleSign();
        }
    }
    // dirty flags: 0x1 signed LiveData, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
