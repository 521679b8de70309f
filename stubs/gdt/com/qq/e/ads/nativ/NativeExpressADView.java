// Part of the GDT (Tencent ads) SDK stand-in (com.qq.e, not served); see GDTAdSdk.
// A native express ad: a plain labelled view; render() reports success and showing it (attaching
// it to a window) reports exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.qq.e.comm.managers.GDTAdSdk;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        addView(label, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> listener.onADClicked(this));
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onADExposure(NativeExpressADView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void render() {
        GDTAdSdk.MAIN.post(() -> listener.onRenderSuccess(this));
    }
}
