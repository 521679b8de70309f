// Stand-in for MobSDK (com.mob.MobSDK), the base of ShareSDK and SecVerify; not served.
// Only records whether the user granted the privacy policy.
package com.mob;

public class MobSDK {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
