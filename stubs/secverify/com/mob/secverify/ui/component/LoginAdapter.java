// Stand-in for SecVerify's com.mob.secverify.ui.component.LoginAdapter, the hook that lets an
// app restyle the one-click login page; not served. The page (OAuthPage) fills its views.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginAdapter {
    Activity activity;
    ViewGroup containerView;
    ViewGroup bodyView;
    RelativeLayout titlelayout;
    Button loginBtn;
    TextView securityPhoneText;
    CheckBox agreementCheckbox;
    String operatorName;

    public void onCreate() {}

    public void onResume() {}

    public void onDestroy() {}

    public Activity getActivity() { return activity; }

    public ViewGroup getContainerView() { return containerView; }

    public ViewGroup getBodyView() { return bodyView; }

    public RelativeLayout getTitlelayout() { return titlelayout; }

    public Button getLoginBtn() { return loginBtn; }

    public TextView getSecurityPhoneText() { return securityPhoneText; }

    public CheckBox getAgreementCheckbox() { return agreementCheckbox; }

    public String getOperatorName() { return operatorName; }
}
