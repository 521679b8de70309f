// Part of the Pangle ad SDK stand-in (com.bytedance.sdk.openadsdk, not served); see TTAdSdk.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /** The context views are made with, or null when the SDK was never initialized. */
    private Context viewContext() {
        if (!TTAdSdk.isInitSuccess()) return null;
        return context != null ? context : TTAdSdk.context();
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            Context c = viewContext();
            if (c == null) {
                listener.onError(4000, "sdk not initialized");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Pangle returns what its server fills and may report no fill; here max(1, adCount)
            // placeholders always come, so a count of 0 gives one.
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new TTNativeExpressAd(c, slot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            if (viewContext() == null) {
                listener.onError(4000, "sdk not initialized");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** timeout (ms) is how long a load may take; the placeholder loads at once. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        TTAdSdk.MAIN.post(() -> {
            Context c = viewContext();
            if (c == null) listener.onError(4000, "sdk not initialized");
            else listener.onSplashAdLoad(new TTSplashAd(c));
        });
    }
}
