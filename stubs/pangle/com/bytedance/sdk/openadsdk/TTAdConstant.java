// Part of the Pangle ad SDK stand-in (com.bytedance.sdk.openadsdk, not served); see TTAdSdk.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_DARK = 1;
    int NETWORK_STATE_WIFI = 4;
    int VERTICAL = 1;
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
