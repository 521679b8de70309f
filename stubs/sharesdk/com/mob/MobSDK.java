// Stand-in for MobSDK (com.mob.MobSDK), the base of ShareSDK and SecVerify; not served.
// The stand-ins need no consent to start, so the user's answer is only acknowledged.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) callback.onComplete(null);
    }
}
