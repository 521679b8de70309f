/*
 * Abstract base for the third login layout's binding: it holds the five views that layout exposes
 * and the bound LoginViewModel, and leaves setViewModel to the concrete subclass. The constructor
 * only stores the views it is handed, so the subclass decides which mapped view fills each field.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.LoginViewModel;

/**
 * 对应layout下的activity_login_third.xml的ViewModel配置
 */
public abstract class ActivityLoginThirdBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView codeLabel;

    /**
     * Written directly by the concrete setViewModel and read by its click callbacks and bindings,
     * which treat null as no model.
     */
    @Bindable
    public LoginViewModel viewModel;

    public ActivityLoginThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,

                                     ImageView avatarView,
                                     LinearLayout loginLayout,
                                     TextView titleView,
                                     EditText phoneInput,
                                     TextView codeLabel) {

        // The local field count passed up sizes the slots the parent keeps for observed LiveData.
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView=avatarView;
        this.loginLayout=loginLayout;
        this.titleView=titleView;
        this.phoneInput=phoneInput;
        this.codeLabel=codeLabel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);    //设置ViewModel数据

}
