// Part of the GDT (Tencent ads) SDK stand-in (com.qq.e, not served); see GDTAdSdk.
// Loading fills at once; showing plays nothing: it reports show, exposure, completion, the
// reward and close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Ignores context and volumeOn; each showAD uses up the one load, so a second show without a new
 * loadAD reports error 4014, and each reward carries a random transId.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.MAIN.post(() -> {
            if (GDTAdSdk.getContext() == null) {
                listener.onError(new AdError(2003, "sdk not initialized"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        GDTAdSdk.MAIN.post(() -> {
            if (!loaded) {
                listener.onError(new AdError(4014, "ad not loaded"));
                return;
            }
            loaded = false;
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString());
            reward.put("posId", posId);
            listener.onReward(reward);
            listener.onADClose();
        });
    }
}
