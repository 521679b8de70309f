/*
 * Keeps the bind-phone layout and a BindPhoneViewModel in step in both directions. A change to one
 * of four observed LiveData values, or a new view model, sets bits in mDirtyFlags under the
 * instance lock. The rebind that follows runs executeBindings, which takes and clears those bits
 * and refreshes only the views whose masks match. Text typed into the two EditTexts goes back into
 * the view model's phone and code LiveData through the inverse listeners. Taps reach the view
 * model through _internalCallbackOnClick, which reads mViewModel at the moment of the click.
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

import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.BindPhoneViewModel;

/**
 * Binds the phone-binding layout to BindPhoneViewModel: four LiveData fields are observed,
 * phoneInput and passwordInput push edits back, and four views forward clicks through
 * _internalCallbackOnClick.
 */
public class ActivityBindphoneBindingImpl extends ActivityBindphoneBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView statusText;
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener codeClickListener;
    @Nullable
    public final View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnClickListener loginClickListener;
    public InverseBindingListener phoneListener;
    public InverseBindingListener passwordListener;
    // 0x1-0x8: LiveData fields, 0x10: view model, 0x20: full rebind
    public long mDirtyFlags;

    public ActivityBindphoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array for slots 0 through 8, which the next constructor casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    public ActivityBindphoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells ViewDataBinding that this binding observes local fields 0 to 3; slots 8, 5,
        // 6 and 4 become the views held by the base class.
        super(bindingComponent, root, 4, (TextView) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        phoneListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the user edits phoneInput and writes the typed text into the view
                // model's phone LiveData; nothing is written while the view model or that LiveData
                // is null.
                String textStr = TextViewBindingAdapter.getTextString(phoneInput);
                BindPhoneViewModel vm = mViewModel;
                
                if (vm != null) {
                    MutableLiveData<String> data = vm.getPhone();
                    
                    if (data != null) {
                        data.setValue(textStr);
                    }

                }

            }
        };
        passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same path for passwordInput, but the text goes into the view model's code
                // LiveData, which is also the value executeBindings puts back into passwordInput.
                String textStrTwo = TextViewBindingAdapter.getTextString(passwordInput);
                BindPhoneViewModel vmTwo = mViewModel;


                if (vmTwo != null) {
                    MutableLiveData<String> data = vmTwo.getCode();

                    if (data != null) {
                        data.setValue(textStrTwo);
                    }

                }

            }
        };
        mDirtyFlags = -1L;
        // Each mapped view has its tag cleared once it is stored, and setRootTag then links this
        // binding to the root view.
        phoneTextView.setTag(null);
        phoneLayout.setTag(null);
        codeTextView.setTag(null);
        submitTextView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeLayout = (LinearLayout) bindings[1];
        this.codeLayout.setTag(null);
        this.phoneInput = (EditText) bindings[2];
        this.phoneInput.setTag(null);
        this.passwordInput = (EditText) bindings[3];
        this.passwordInput.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        setRootTag(root);
        // The number given to each listener selects the case in _internalCallbackOnClick, not the
        // field name.
        backClickListener = new OnClickListener(this, 3);
        codeClickListener = new OnClickListener(this, 1);
        submitClickListener = new OnClickListener(this, 4);
        loginClickListener = new OnClickListener(this, 2);
        // Sets only the full-rebind bit, so the first executeBindings runs every branch, including
        // the one-time listener setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit counts, including one from a field change that has not been bound yet.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Replaces the flags rather than adding to them; every mask in executeBindings
            // includes 0x20, so all views are refreshed.
            mDirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the id passed to updateLiveDataRegistration: 0 is code, 1 is enabled, 2
        // is hint and 3 is phone. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePasswordText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeStatusText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangePhoneText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindPhoneViewModel viewModel) {
        
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in all four LiveData masks, so the next pass re-reads and re-registers
            // every LiveData from the new model. With null, every text is set to null and enabled
            // counts as false.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set on another thread
            // during this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        BindPhoneViewModel vm = mViewModel;
        String passwordStr = null;
        String statusStr = null;
        int codeLayoutVisibility = 0;
        String phoneStr = null;
        boolean visibleFlag = false;
        int codeLayoutVisibilityTwo = 0;

        // 0x3f covers the six flag bits. For example, a hint change alone leaves dirtyFlags at
        // 0x4, so only the 0x34 branch reads LiveData and only statusText is set again.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((0x31L & dirtyFlags) != 0L) {
                LiveData<String> passwordText = vm != null ? vm.getCode() : null;
                updateLiveDataRegistration(0, passwordText);

                if (passwordText != null) {
                    passwordStr = passwordText.getValue();
                }

            }

            if ((0x32L & dirtyFlags) != 0L) {
                LiveData<Boolean> visibleFlagData = vm != null ? vm.getEnabled() : null;
                updateLiveDataRegistration(1, visibleFlagData);

                if (visibleFlagData != null) {
                    // safeUnbox turns a null Boolean into false, so an unset enabled value shows
                    // phoneLayout and hides submitTextView.
                    visibleFlag = ViewDataBinding.safeUnbox(visibleFlagData.getValue());
                }

                if ((0x32L & dirtyFlags) != 0L) {

                    if(visibleFlag) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }

                }

                // 8 is View.GONE and 0 is View.VISIBLE. When enabled is true, phoneLayout is
                // hidden and submitTextView is shown; when it is false, the reverse.
                codeLayoutVisibility = visibleFlag ? 8 : 0;
                codeLayoutVisibilityTwo = visibleFlag ? 0 : 8;
            }

            if ((0x34L & dirtyFlags) != 0L) {
                LiveData<String> statusText = vm != null ? vm.getHint() : null;
                updateLiveDataRegistration(2, statusText);

                if (statusText != null) {
                    statusStr = statusText.getValue();
                }

            }

            if ((0x38L & dirtyFlags) != 0L) {
                LiveData<String> phoneText = vm != null ? vm.getPhone() : null;
                updateLiveDataRegistration(3, phoneText);

                if (phoneText != null) {
                    phoneStr = phoneText.getValue();
                }

            }

        }

        // Runs only on a full rebind because the listeners never change. A later view model still
        // gets the clicks, since the callback reads mViewModel when the view is tapped.
        if ((0x20L & dirtyFlags) != 0L) {
            // Traced through the switch below: phoneTextView carries number 4 and calls login,
            // codeTextView carries 3 and submitTextView carries 2 and both call sendCode, and
            // codeLayout carries 1 and calls onBackClick.
            phoneTextView.setOnClickListener(submitClickListener);
            codeTextView.setOnClickListener(backClickListener);
            submitTextView.setOnClickListener(loginClickListener);
            codeLayout.setOnClickListener(codeClickListener);
            // The inverse listeners are installed as text watchers, so each edit is pushed back
            // into the view model.
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordListener);
        }

        if ((0x32L & dirtyFlags) != 0L) {
            phoneLayout.setVisibility(codeLayoutVisibility);
            submitTextView.setVisibility(codeLayoutVisibilityTwo);
        }

        if ((0x38L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, phoneStr);
        }

        if ((0x31L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, passwordStr);
        }

        if ((0x34L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(statusText, statusStr);
        }

    }

    /**
     * Each of the four handlers sets its own bit under the lock: 0x1 for code, 0x2 for enabled,
     * 0x4 for hint and 0x8 for phone. It returns true only for fieldId 0 and ignores any other id.
     */
    public final boolean onChangePasswordText(MutableLiveData<String> data, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeVisibleFlag(MutableLiveData<Boolean> data, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeStatusText(MutableLiveData<String> data, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangePhoneText(MutableLiveData<String> data, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        BindPhoneViewModel vm;
        
        // With no view model set, every click does nothing.
        switch(sourceId) {
            case 1:
                vm = mViewModel;
                
                if (vm != null) {
                    vm.onBackClick();
                }
                
                break;
            
            case 2:
                vm = mViewModel;
                
                if (vm != null) {
                    vm.sendCode();
                }
                
                break;
            
            case 3:
                vm = mViewModel;
                
                if (vm != null) {
                    vm.sendCode();
                }
                
                break;
            
            case 4:
                vm = mViewModel;
                
                if (vm != null) {
                    vm.login();
                }
                
                break;
        }
    }
}
