// Part of the Pangle ad SDK stand-in (com.bytedance.sdk.openadsdk, not served); see TTAdSdk.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
