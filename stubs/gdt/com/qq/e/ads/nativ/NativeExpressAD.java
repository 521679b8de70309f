// Part of the GDT (Tencent ads) SDK stand-in (com.qq.e, not served); see GDTAdSdk.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills each load with max(1, count) plain views and ignores posId, where the real SDK requests
 * ads from its server; before init it reports error 2003.
 */
public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    public void loadAD(int count) {
        GDTAdSdk.MAIN.post(() -> {
            Context c = context != null ? context : GDTAdSdk.getContext();
            if (GDTAdSdk.getContext() == null || c == null) {
                listener.onNoAD(new AdError(2003, "sdk not initialized"));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) views.add(new NativeExpressADView(c, size, listener));
            listener.onADLoaded(views);
        });
    }
}
