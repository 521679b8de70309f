// Part of the GDT (Tencent ads) SDK stand-in (com.qq.e, not served); see GDTAdSdk.
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
