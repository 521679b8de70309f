// Stand-in for SecVerify (com.mob.secverify.SecVerify), the operators' one-click phone login;
// not served. No operator is reached: the SIM (operator and number) is the one a run sets with
// setSim, and without one pre-verification and verification fail. verify() opens the login page
// over the resumed activity; its login button returns fresh tokens for that SIM.
package com.mob.secverify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;
import com.mob.secverify.ui.component.OAuthPage;
import java.lang.reflect.Field;
import java.util.Map;

public class SecVerify {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile String operator;
    private static volatile String phone;
    private static Class<? extends LoginAdapter> adapterClass;

    /** Test hook: the SIM in the device, e.g. ("CMCC", "13800138000"); null operator: none. */
    public static void setSim(String simOperator, String phoneNumber) {
        operator = simOperator;
        phone = phoneNumber;
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> cls) {
        adapterClass = cls;
    }

    public static void preVerify(PreVerifyCallback callback) {
        final String op = operator;
        main.post(() -> {
            if (op == null) callback.onFailure(noSim());
            else callback.onComplete(null);
        });
    }

    public static void verify(VerifyCallback callback) {
        final String op = operator;
        final String number = phone;
        main.post(() -> {
            Activity host = resumedActivity();
            if (op == null) callback.onFailure(noSim());
            else if (host == null) callback.onFailure(new VerifyException(6119140, "no activity to show the login page"));
            else OAuthPage.show(host, adapterClass, callback, op, number);
        });
    }

    public static void finishOAuthPage() {
        OAuthPage.finish();
    }

    private static VerifyException noSim() {
        return new VerifyException(6119003, "no SIM card or mobile data");
    }

    /** The activity that is resumed, read from the main thread's activity records. */
    private static Activity resumedActivity() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            for (Object record : ((Map<?, ?>) f.get(thread)).values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    Field a = record.getClass().getDeclaredField("activity");
                    a.setAccessible(true);
                    return (Activity) a.get(record);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        return null;
    }
}
