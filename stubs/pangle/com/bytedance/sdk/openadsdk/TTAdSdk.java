// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdSdk); not served. No ad
// server is reached: after init, every request fills with plain placeholder ads that load, show,
// reward and close through the app's listeners on the main thread. It never reports a payment.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Context appContext;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (context == null || config == null || config.getAppId() == null) {
            if (callback != null) MAIN.post(() -> callback.fail(4000, "missing context or app id"));
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (callback != null) MAIN.post(callback::success);
    }

    public static boolean isInitSuccess() {
        return appContext != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static Context context() {
        return appContext;
    }
}
