/*
 * Binds the feedback screen to a FeedbackViewModel in both directions. The contact-info LiveData
 * fills a text view and the feedback-text LiveData fills an EditText, while edits in that EditText
 * are written back through contentTextListener. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears the bits and updates
 * just the affected views. Two click callbacks send taps to copyContact and submitFeedback through
 * _internalCallbackOnClick.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.R;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.FeedbackViewModel;

/**
 * Bits of mDirtyFlags: 0x1 is contact info (slot 0), 0x2 is feedback text (slot 1), 0x4 is the
 * view model, and 0x8 asks for a full rebind.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_title, 5);
        sViewsWithIds.put(R.id.feedback_type_rv, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final EditText mboundView3;
    @NonNull
    public final TextView mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener contentTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contentTextAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(mboundView3);
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelFeedbackText = null;
            FeedbackViewModel viewModel = mViewModel;
            boolean viewModelFeedbackTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFeedbackText = viewModel.getFeedbackText();

                viewModelFeedbackTextJavaLangObjectNull = (viewModelFeedbackText) != (null);
                if (viewModelFeedbackTextJavaLangObjectNull) {

                    // This write comes back as a slot 1 change and a rebind that sets the same
                    // string on mboundView3. TextViewBindingAdapter.setText leaves the view alone
                    // when the text already matches, which keeps this round trip from looping.
                    viewModelFeedbackText.setValue(contentTextAndroidTextAttrChanged);
                }
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root, four bound views and two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots, one for contact info and one for feedback text.
        super(bindingComponent, root, 2
            , (CommonTitleBar) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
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
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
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
                return onLiveData0Changed((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onLiveData1Changed((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1, so the next pass refreshes only the
     * contact text in mboundView1.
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
     * Sets bit 0x2, so only the EditText text is reset from the feedback LiveData.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = mViewModel;
        String liveData1 = null;
        MutableLiveData<String> viewModelFeedbackText = null;
        LiveData<String> viewModelContactInfo = null;
        String liveData0GetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelContactInfo = viewModel.getContactInfo();
                    }
                    updateLiveDataRegistration(0, viewModelContactInfo);

                    if (viewModelContactInfo != null) {
                        liveData0GetValue = viewModelContactInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelFeedbackText = viewModel.getFeedbackText();
                    }
                    updateLiveDataRegistration(1, viewModelFeedbackText);

                    if (viewModelFeedbackText != null) {
                        liveData1 = viewModelFeedbackText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, liveData0GetValue);
        }
        // mboundView2 copies the contact and mboundView4 submits. The listeners and the watcher
        // are attached only on a full rebind; they read mViewModel when fired, so swapping the
        // view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            // Only the inverse listener is installed, and the before, on and after text callbacks
            // are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentTextListener);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, liveData1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        switch(sourceId) {
            case 2: {
                FeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitFeedback();
                }
                break;
            }
            case 1: {
                FeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.copyContact();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
