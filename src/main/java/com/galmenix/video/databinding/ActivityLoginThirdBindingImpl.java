/*
 * Concrete binding for the third login layout. It maps the inflated view tree into fields, keeps a
 * bit mask of stale values, and on each rebind copies the view model's status message, nickname
 * and bind-phone LiveData into three text views. LiveData changes arrive through onFieldChange,
 * which sets one bit per slot, while setViewModel and invalidateAll set the wider bits that reload
 * every value. Text typed into the phone input flows back to the model's bindPhone, and two click
 * listeners route to finishLogin and sendBindCode.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.galmenix.video.R;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.LoginViewModel;

/**
 * activity_login_third 布局的数据绑定实现
 */
public class ActivityLoginThirdBindingImpl extends ActivityLoginThirdBinding implements OnClickListener.Listener {

    // 输入框文本变化时写回 ViewModel 的绑定手机号
    public InverseBindingListener inverseListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change once executeBindings has installed the watcher under the
            // full-invalidate bit.
            String value= TextViewBindingAdapter.getTextString(phoneInput);
            LoginViewModel viewModel=ActivityLoginThirdBindingImpl.this.viewModel;
            // With no model, or no bindPhone LiveData, the typed text is dropped.
            if (viewModel!=null){
                MutableLiveData<String> data=viewModel.getBindPhone();
                if (data!=null){
                    data.setValue(value);
                }
            }

        }
    };


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the avatar's view id to slot 6 so mapBindings can place this id-only view in the
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * 可观测字段的更改,对应可观测字段更改
     * */
    public long dirtyFlags = -1L;
    /**
     * Click source 2, attached to titleView; it leads to sendBindCode.
     */
    @Nullable
    public final View.OnClickListener secondClickListener;
    @NonNull
    public final LinearLayout logoLayout;
    @NonNull
    public final TextView footerView;
    /**
     * Click source 1, attached to loginLayout; it leads to finishLogin.
     */
    @Nullable
    public final View.OnClickListener firstClickListener;

    //构造方法  传递 xml中 id的个数，与root View
    public ActivityLoginThirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slot 0 for the root through slot 6 for the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    public ActivityLoginThirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 3 reserves LiveData slots 0 to 2 for updateLiveDataRegistration and onFieldChange. The
        // casts must match the layout's slot order: 6 avatar, 1 loginLayout, 5 titleView, 3
        // phoneInput, 2 codeLabel.
        super(bindingComponent, root, 3
                , (ImageView)bindings[6]
                , (LinearLayout)bindings[1]
                , (TextView)bindings[5]
                , (EditText)bindings[3]
                , (TextView)bindings[2]

        );

        // mapBindings finds these views by their binding tags, and the tags are cleared once the
        // views are captured.
        this.loginLayout.setTag(null);
        this.titleView.setTag(null);
        this.phoneInput.setTag(null);
        this.codeLabel.setTag(null);

        this.logoLayout = (LinearLayout)bindings[0];
        this.logoLayout.setTag(null);

        this.footerView = (TextView)bindings[4];
        this.footerView.setTag(null);

        this.setRootTag(root);

        // listeners
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        // Replaces the field's initial -1 with bit 16 and schedules the first pass, which wires
        // the listeners and loads all values.
        this.invalidateAll();
    }

    //代表其中的对应的View层的状态 需要更新UI了
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, because bit 16 alone already selects every block in
            // executeBindings.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    //按变量 id 设置绑定的 ViewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id for viewModel. Any other id returns false, so the caller learns the variable
        // is not used here.
        if (2 == variableId) {
            this.setViewModel((LoginViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * 对ViewModel对象赋值，
     * */
    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 makes the next pass refetch and re-register all three LiveData from the new
            // model. It does not reinstall the listeners that bit 16 guards.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Dirty bits: 1 statusMessage, 2 nickname, 4 bindPhone, 8 view model replaced, 16 full
     * invalidate. Each mask joins one data bit with 8 and 16, e.g. 25 = 16 + 8 + 1, so a new model
     * or a full invalidate refreshes every value.
     */
    @Override
    public void executeBindings() {

        String statusMessage = null;

        //数据更改
        String nickname = null, bindPhone = null;

        long dirtyFlags;

        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views update then sets a fresh bit for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.viewModel;
        LiveData<String> bindPhoneLiveData = null;
        LiveData<String> statusMessageLiveData = null;
        LiveData<String> nicknameLiveData = null;
        // 31 covers all five bits; when none is set, no LiveData is read.
        if ((31L & dirtyFlags) != 0L) {

            if ((25L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    statusMessageLiveData = viewModel.getStatusMessage();
                }

                // Slot 0 observes statusMessage and gets null when there is no model. Later
                // changes return through onFieldChange case 0.
                this.updateLiveDataRegistration(0, statusMessageLiveData);
                if (statusMessageLiveData != null) {
                    // If the LiveData is absent, the value stays null and the footer is given null
                    // text.
                    statusMessage = statusMessageLiveData.getValue();
                }
            }

            if ((26L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    nicknameLiveData = viewModel.getNickname();
                }

                // Slot 1 observes nickname, which onFieldChange case 1 maps to bit 2.
                this.updateLiveDataRegistration(1, nicknameLiveData);
                if (nicknameLiveData != null) {
                    nickname = nicknameLiveData.getValue();
                }
            }

            if ((28L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    bindPhoneLiveData = viewModel.getBindPhone();
                }

                // Example: typing updates bindPhone, onChangeBindPhone sets bit 4, and the next
                // pass finds 28 & 4 = 4, so it rereads the value and writes it to phoneInput.
                this.updateLiveDataRegistration(2, bindPhoneLiveData);
                if (bindPhoneLiveData != null) {
                    bindPhone = bindPhoneLiveData.getValue();
                }
            }
        }

        //绑定点击事件与输入框文本监听
        if ((dirtyFlags & 16L) != 0L) {
            // Listeners are wired only under bit 16. A pass started by setViewModel's bit 8 leaves
            // them as they are.
            this.loginLayout.setOnClickListener(this.firstClickListener);
            this.titleView.setOnClickListener(this.secondClickListener);
            // Only the after-change slot is used, carrying the inverse listener that copies the
            // text back to bindPhone.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.inverseListener);
        }

        // Each write reuses the mask that loaded its value, so a view is written only when its
        // value was read in this pass.
        if ((28L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, bindPhone);
        }

        if ((26L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.codeLabel, nickname);
        }

        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.footerView, statusMessage);
        }

    }

    /**
     * 本地可观测字段变化时，标记对应的脏位
     * */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. The return value
        // tells the caller whether a rebind is needed.
        switch(localFieldId) {
            case 0:
                return this.onChangeStatusMessage((MutableLiveData)observable, fieldId);
            case 1:
                // Slot 1 holds nickname, so this handler sets bit 2, the nickname bit.
                return this.onChangeErrorMessage((MutableLiveData)observable, fieldId);
            case 2:
                return this.onChangeBindPhone((MutableLiveData)observable, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeStatusMessage(MutableLiveData<String> observable, int fieldId) {
        // Only field id 0, the LiveData value itself, counts as a change; any other id leaves the
        // flags untouched.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    public final boolean onChangeErrorMessage(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    public final boolean onChangeBindPhone(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }


    /**
     * View 绑定点击事件
     * */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor. A click with
        // no model does nothing.
        LoginViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.finishLogin();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.sendBindCode();
                }
            default:
        }
    }

    static {
        // Runs once before any instance exists, so the map is ready when the first constructor
        // calls mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_avatar, 6);
    }
}
