// Part of the Pangle ad SDK stand-in (com.bytedance.sdk.openadsdk, not served); see TTAdSdk.
// An express (draw feed) ad: a plain labelled view; render() reports success, and showing it
// (attaching it to a window) starts its "video".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView view;
    private final AdSlot slot;
    private ExpressAdInteractionListener interactionListener;
    private ExpressVideoAdListener videoListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_BROWSER);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) interactionListener.onAdShow(v, TTAdConstant.INTERACTION_TYPE_BROWSER);
                // Only the start of play is reported here; Pangle's ad also reports progress and
                // completion of its video.
                if (videoListener != null) videoListener.onVideoAdStartPlay();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (videoListener != null) videoListener.onVideoAdPaused();
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    /**
     * Ignored here, unlike Pangle's ad, which applies this flag to its video.
     */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {}

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        interactionListener = l;
    }

    public void setVideoAdListener(ExpressVideoAdListener l) {
        videoListener = l;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        TTAdSdk.MAIN.post(() -> {
            if (videoListener != null) videoListener.onVideoLoad();
            // Echoes the slot's accepted size without measuring, where Pangle reports the rendered
            // size.
            if (interactionListener != null)
                interactionListener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        });
    }
}
