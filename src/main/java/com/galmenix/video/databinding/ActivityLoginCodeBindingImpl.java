/*
 * Binds the login-code screen to a LoginCodeViewModel. Three LiveData values are observed:
 * getPhone fills hintText, getCode fills codeEdit and getExtra fills phoneText. Typing in codeEdit
 * is written back to getCode through codeEditandroidTextAttrChanged. Clicks on three views go
 * through _internalCallbackOnClick to view-model methods. Changes are recorded as bits in
 * mDirtyFlags and a rebind is requested; executeBindings takes and clears the bits under the lock
 * and refreshes only the views they select.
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
import androidx.lifecycle.MutableLiveData;

import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.LoginCodeViewModel;

public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding implements OnClickListener.Listener {
  
  @NonNull
  public final LinearLayout rootLayout;
  
  @NonNull
  public final TextView hintText;
  
  @NonNull
  public final EditText codeEdit;
  
  @NonNull
  public final TextView phoneText;
  
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * There is no id table, so all seven views (indices 0 to 6) are located by binding tags, and the
   * size 7 given to mapBindings must cover bindings[6].
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // click listeners
  @Nullable
  public final View.OnClickListener mCallback10;
  
  @Nullable
  public final View.OnClickListener mCallback9;
  
  @Nullable
  public final View.OnClickListener mCallback8;
  
  // Inverse Binding Event Handlers
  public InverseBindingListener codeEditandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each edit of codeEdit once executeBindings has installed the watcher. It stores the
    // text in getCode and is skipped while no view model or LiveData exists.
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(codeEdit);
      LoginCodeViewModel viewModel = ActivityLoginCodeBindingImpl.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelCode = viewModel.getCode();
        if (viewModelCode != null) {
          viewModelCode.setValue(callbackArg0);
        }
      }
    }
  };
  
  // dirty bits: 0x1 code data, 0x2 phone data, 0x4 extra data, 0x8 view model, 0x10 full rebind
  public long mDirtyFlags = -1L;
  
  public ActivityLoginCodeBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }
  public ActivityLoginCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 3 reserves observation slots 0 (code), 1 (phone) and 2 (extra).
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
  this.sendCodeLayout.setTag(null);
  this.submitText.setTag(null);
  this.cancelText.setTag(null);
  this.rootLayout = (LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.hintText = (TextView) bindings[2];
  this.hintText.setTag(null);
  this.codeEdit = (EditText) bindings[3];
  this.codeEdit.setTag(null);
  this.phoneText = (TextView) bindings[5];
  this.phoneText.setTag(null);
  setRootTag(root);
  // listeners
  mCallback10 = new OnClickListener(this, 3);
  // Field numbers and ids differ: mCallback8 has id 1, mCallback9 id 2 and mCallback10 id 3. The
  // id, not the field name, selects the case in _internalCallbackOnClick.
  mCallback9 = new OnClickListener(this, 2);
  mCallback8 = new OnClickListener(this, 1);
  invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Only the full-rebind bit 0x10 is set. It belongs to every mask in executeBindings, so
        // the first pass reads all three values and attaches the listeners.
        mDirtyFlags = 0x10L;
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
      setViewModel((LoginCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable final LoginCodeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 is also in masks 0x19, 0x1a and 0x1c, so a new view model re-registers and
      // re-reads all three LiveData values.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot numbers match updateLiveDataRegistration: 0 is code, 1 phone and 2 extra. Each handler
    // sets its own bit on fieldId 0 and returns true so a rebind follows.
    switch (localFieldId) {
      case 0 :
        return onCodeDataChanged((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onPhoneDataChanged((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onCountdownDataChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onCodeDataChanged(MutableLiveData<String> CodeData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onPhoneDataChanged(MutableLiveData<String> PhoneData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onCountdownDataChanged(MutableLiveData<String> CountdownData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String phoneGetValue = null;
    String codeGetValue = null;
    String extraGetValue = null;
    LoginCodeViewModel viewModel = this.viewModel;
    MutableLiveData<String> phoneData = null;
    MutableLiveData<String> codeData = null;
    MutableLiveData<String> countdownData = null;

    // Each mask is one data bit plus 0x8 and 0x10: 0x19 for code, 0x1a for phone and 0x1c for
    // extra. For example, an update to getExtra sets 0x4 alone, so only the third branch runs and
    // only phoneText is rewritten.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
              codeData = viewModel.getCode();
            }
            // Registering null when there is no view model drops any earlier observation in that
            // slot.
            updateLiveDataRegistration(0, codeData);
            if (codeData != null) {
                codeGetValue = codeData.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
              phoneData = viewModel.getPhone();
            }
            updateLiveDataRegistration(1, phoneData);
            if (phoneData != null) {
                phoneGetValue = phoneData.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
              countdownData = viewModel.getExtra();
            }
            updateLiveDataRegistration(2, countdownData);
            if (countdownData != null) {
                extraGetValue = countdownData.getValue();
            }
        }
    }
    // Listeners and the text watcher are installed only on a full rebind; they read the current
    // view model when they fire.
    if ((dirtyFlags & 0x10L) != 0) {
        this.sendCodeLayout.setOnClickListener(mCallback8);
        this.submitText.setOnClickListener(mCallback10);
        this.cancelText.setOnClickListener(mCallback9);
        TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeEditandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.hintText, phoneGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // setText skips text equal to what codeEdit already shows, so writing back a value that
        // came from typing does not restart the watcher cycle.
        TextViewBindingAdapter.setText(this.codeEdit, codeGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.phoneText, extraGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Routing: id 1 (sendCodeLayout) calls finishCurrentActivity, id 2 (cancelText) calls sendCode
    // and id 3 (submitText) calls submit. Nothing happens while no view model is set.
    switch(sourceId) {
      case 3: {
        LoginCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.submit();
        }
        break;
      }
      case 2: {
        LoginCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.sendCode();
        }
        break;
      }
      case 1: {
        LoginCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.finishCurrentActivity();
        }
        break;
      }
    }
  }
}
