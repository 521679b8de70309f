// Part of the SecVerify stand-in (see com.mob.secverify.SecVerify): the one-click login page,
// a full-screen dialog over the host activity, built from plain views that a LoginAdapter may
// restyle. Login (with the agreement ticked) completes with fresh tokens; back cancels.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import java.util.UUID;

public class OAuthPage {
    private static Dialog current;

    public static void show(Activity host, Class<? extends LoginAdapter> adapterClass, VerifyCallback callback,
                            String operator, String phone) {
        finish();
        LoginAdapter adapter;
        try {
            adapter = adapterClass != null ? adapterClass.getDeclaredConstructor().newInstance() : new LoginAdapter() {};
        } catch (ReflectiveOperationException e) {
            callback.onFailure(new VerifyException(6119150, "cannot create the login adapter: " + e));
            return;
        }
        LinearLayout container = new LinearLayout(host);
        container.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout title = new RelativeLayout(host);
        TextView back = new TextView(host);
        back.setText("返回");
        title.addView(back);
        LinearLayout body = new LinearLayout(host);
        body.setOrientation(LinearLayout.VERTICAL);
        TextView number = new TextView(host);
        number.setText(mask(phone));
        CheckBox agreement = new CheckBox(host);
        agreement.setText("同意服务条款");
        Button login = new Button(host);
        login.setText("本机号码一键登录");
        body.addView(number);
        body.addView(agreement);
        body.addView(login);
        container.addView(title);
        container.addView(body);

        adapter.activity = host;
        adapter.containerView = container;
        adapter.bodyView = body;
        adapter.titlelayout = title;
        adapter.loginBtn = login;
        adapter.securityPhoneText = number;
        adapter.agreementCheckbox = agreement;
        adapter.operatorName = operator;

        Dialog page = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        page.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setOnCancelListener(d -> callback.onUserCanceled());
        page.setOnDismissListener(d -> {
            if (current == page) current = null;
            adapter.onDestroy();
        });
        back.setOnClickListener(v -> page.cancel());
        login.setOnClickListener(v -> {
            if (!agreement.isChecked()) return;
            // Tokens here are random UUIDs, whereas SecVerify gets them through the mobile
            // operator.
            callback.onComplete(new VerifyResult(UUID.randomUUID().toString(), UUID.randomUUID().toString(), operator));
            page.dismiss();
        });
        current = page;
        adapter.onCreate();
        page.show();
        adapter.onResume();
    }

    public static void finish() {
        Dialog page = current;
        current = null;
        if (page != null && page.isShowing()) page.dismiss();
    }

    private static String mask(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
