/*
 * Binds the login screen to a LoginViewModel in both directions. Two LiveData values are observed:
 * agreedToTerms drives the checkbox and loginPhone drives the username field. User edits flow back
 * into those same LiveData through the two InverseBindingListener fields. Seven views send clicks
 * to view-model methods through the single dispatcher _internalCallbackOnClick. setViewModel,
 * invalidateAll and the LiveData callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits to update only the views they select.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galmenix.video.base.BaseBindViewModel;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {
  
  @NonNull
  public final LinearLayout rootLayout;
  
  @NonNull
  public final LinearLayout passwordLayout;
  
  @NonNull
  public final EditText usernameEdit;
  
  @NonNull
  public final LinearLayout registerLayout;
  
  @NonNull
  public final LinearLayout forgetLayout;
  
  @NonNull
  public final LinearLayout agreementLayout;
  
  @NonNull
  public final CheckBox agreeCheckBox;
  
  @NonNull
  public final TextView registerText;
  
  @NonNull
  public final TextView forgetText;
  
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * There is no id table, so mapBindings finds all ten views, indices 0 to 9, through their
   * binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // click listeners
  @Nullable
  public final View.OnClickListener mCallback3;
  
  @Nullable
  public final View.OnClickListener mCallback7;
  
  @Nullable
  public final View.OnClickListener mCallback5;
  
  @Nullable
  public final View.OnClickListener mCallback6;
  
  @Nullable
  public final View.OnClickListener mCallback1;
  
  @Nullable
  public final View.OnClickListener mCallback4;
  
  @Nullable
  public final View.OnClickListener mCallback2;
  
  // Inverse Binding Event Handlers
  public InverseBindingListener usernameEditandroidTextAttrChanged = new InverseBindingListener() {
    // The text watcher installed in executeBindings calls this on each edit. It copies the current
    // text into loginPhone and drops the edit when there is no view model or no LiveData.
    @Override
    public void onChange() {
      String callbackArg0 = TextViewBindingAdapter.getTextString(usernameEdit);
      LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelLoginPhone = viewModel.getLoginPhone();
        if (viewModelLoginPhone != null) {
          viewModelLoginPhone.setValue(callbackArg0);
        }
      }
    }
  };
  /**
   * The checkbox follows the same path: each checked change is written to agreedToTerms.
   */
  public InverseBindingListener agreeCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean callbackArg0 = agreeCheckBox.isChecked();
      LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<Boolean> viewModelAgreedToTerms = viewModel.getAgreedToTerms();
        if (viewModelAgreedToTerms != null) {
          viewModelAgreedToTerms.setValue(callbackArg0);
        }
      }
    }
  };
  
  // dirty bits: 0x1 agreement data, 0x2 phone text data, 0x4 view model, 0x8 full rebind
  public long mDirtyFlags = -1L;
  
  public ActivityLoginBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The array size 10 must exceed the highest index the constructor reads, bindings[9].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }
  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves observation slots 0 (agreedToTerms) and 1 (loginPhone) for
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (TextView) bindings[3]
        );
  this.loginButton.setTag(null);
  this.rootLayout = (LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.passwordLayout = (LinearLayout) bindings[1];
  this.passwordLayout.setTag(null);
  this.usernameEdit = (EditText) bindings[2];
  this.usernameEdit.setTag(null);
  this.registerLayout = (LinearLayout) bindings[4];
  this.registerLayout.setTag(null);
  this.forgetLayout = (LinearLayout) bindings[5];
  this.forgetLayout.setTag(null);
  this.agreementLayout = (LinearLayout) bindings[6];
  this.agreementLayout.setTag(null);
  this.agreeCheckBox = (CheckBox) bindings[7];
  this.agreeCheckBox.setTag(null);
  this.registerText = (TextView) bindings[8];
  this.registerText.setTag(null);
  this.forgetText = (TextView) bindings[9];
  this.forgetText.setTag(null);
  setRootTag(root);
  // listeners
  mCallback3 = new OnClickListener(this, 3);
  // Each callback's id selects its case in _internalCallbackOnClick; here the field number and the
  // id agree.
  mCallback7 = new OnClickListener(this, 7);
  mCallback5 = new OnClickListener(this, 5);
  mCallback6 = new OnClickListener(this, 6);
  mCallback1 = new OnClickListener(this, 1);
  mCallback4 = new OnClickListener(this, 4);
  mCallback2 = new OnClickListener(this, 2);
  invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Sets only the full-rebind bit 0x8. That bit is part of masks 0xd and 0xe, so the next
        // pass attaches the listeners and also reads both LiveData values.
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
    // Only id 2, the view model, is accepted; other ids return false.
    if (2 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable final LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is in both 0xd and 0xe, so a new view model re-registers and re-reads both
      // LiveData values.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot 0 is the agreement LiveData and slot 1 the phone text, matching the indices given to
    // updateLiveDataRegistration.
    switch (localFieldId) {
      case 0 :
        return onCheckedDataChanged((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onTextDataChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onCheckedDataChanged(MutableLiveData<Boolean> CheckedData, int fieldId) {
    // LiveData updates arrive with fieldId 0; returning true requests a rebind, and any other id
    // is ignored.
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
  public final boolean onTextDataChanged(MutableLiveData<String> TextData, int fieldId) {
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

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String textDataGetValue = null;
    LoginViewModel viewModel = this.viewModel;
    MutableLiveData<String> textData = null;
    MutableLiveData<Boolean> checkedData = null;
    boolean checkedDataGetValue = false;

    // Each mask is one data bit plus the view-model and full-rebind bits: 0xd is 0x1|0x4|0x8 for
    // the agreement and 0xe is 0x2|0x4|0x8 for the phone text. For example, a change to loginPhone
    // alone sets 0x2, so only the text branch runs.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
              checkedData = viewModel.getAgreedToTerms();
            }
            updateLiveDataRegistration(0, checkedData);
            // A null or unset agreement value unboxes to false, which leaves the box unchecked.
            checkedDataGetValue = ViewDataBinding.safeUnbox(checkedData != null ? checkedData.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
              textData = viewModel.getLoginPhone();
            }
            updateLiveDataRegistration(1, textData);
            if (textData != null) {
                textDataGetValue = textData.getValue();
            }
        }
    }
    // Listeners and both watchers are installed only on a full rebind. They read this.viewModel
    // when they fire, so a view-model swap needs no reinstall.
    if ((dirtyFlags & 0x8L) != 0) {
        this.loginButton.setOnClickListener(mCallback2);
        this.passwordLayout.setOnClickListener(mCallback1);
        TextViewBindingAdapter.setTextWatcher(this.usernameEdit, null, null, null, usernameEditandroidTextAttrChanged);
        this.registerLayout.setOnClickListener(mCallback3);
        this.forgetLayout.setOnClickListener(mCallback4);
        this.agreementLayout.setOnClickListener(mCallback5);
        CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckBoxandroidCheckedAttrChanged);
        this.registerText.setOnClickListener(mCallback6);
        this.forgetText.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Writing back does not loop through loginPhone, because the setText adapter skips text
        // equal to what the field already shows.
        TextViewBindingAdapter.setText(this.usernameEdit, textDataGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The adapter calls setChecked only when the state differs, so this write does not fire
        // the checked listener again.
        CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checkedDataGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Routing: 1 passwordLayout calls onBackClick, 2 loginButton sendLoginCode, 3 registerLayout
    // loginWithWeibo, 4 forgetLayout loginWithQq, 5 agreementLayout showPrivacyPolicy, 6
    // registerText loginWithWechat, 7 forgetText showUserAgreement. Each case does nothing while
    // no view model is set.
    switch(sourceId) {
      case 7: {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.showUserAgreement();
        }
        break;
      }
      case 3: {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.loginWithWeibo();
        }
        break;
      }
      case 5: {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.showPrivacyPolicy();
        }
        break;
      }
      case 6: {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.loginWithWechat();
        }
        break;
      }
      case 1: {
        // onBackClick is reached through the BaseBindViewModel type, which LoginViewModel is
        // assignable to.
        BaseBindViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onBackClick();
        }
        break;
      }
      case 4: {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.loginWithQq();
        }
        break;
      }
      case 2: {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.sendLoginCode();
        }
        break;
      }
    }
  }
}
