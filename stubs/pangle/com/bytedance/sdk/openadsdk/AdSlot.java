// Part of the Pangle ad SDK stand-in (com.bytedance.sdk.openadsdk, not served); see TTAdSdk.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final Builder b;

    private AdSlot(Builder b) {
        this.b = b;
    }

    public int getAdCount() { return b.adCount; }
    public String getRewardName() { return b.rewardName; }
    public int getRewardAmount() { return b.rewardAmount; }
    public float getExpressViewAcceptedWidth() { return b.expressWidth; }
    public float getExpressViewAcceptedHeight() { return b.expressHeight; }

    public static class Builder {
        private String rewardName;
        private int adCount = 1, rewardAmount;
        private float expressWidth, expressHeight;

        /**
         * Ignored here, as are setSupportDeepLink, setUserID, setOrientation and
         * setImageAcceptedSize; Pangle's slot keeps them for the request.
         */
        public Builder setCodeId(String v) { return this; }
        public Builder setSupportDeepLink(boolean v) { return this; }
        public Builder setAdCount(int v) { adCount = v; return this; }
        public Builder setUserID(String v) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { expressWidth = w; expressHeight = h; return this; }
        public Builder setRewardName(String v) { rewardName = v; return this; }
        public Builder setRewardAmount(int v) { rewardAmount = v; return this; }
        public Builder setOrientation(int v) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
