// Stand-in for the GDT (Tencent ads) SDK (com.qq.e.comm.managers.GDTAdSdk); not served. No ad
// server is reached: after init, every request fills with plain placeholder ads that load, show,
// reward and close through the app's listeners on the main thread. It never reports a payment.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Context appContext;

    public static void init(Context context, String appId) {
        if (context == null || appId == null) return;
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application context, or null before init. */
    public static Context getContext() {
        return appContext;
    }
}
