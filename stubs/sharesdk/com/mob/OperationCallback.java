// Stand-in for MobSDK's com.mob.OperationCallback (result of an SDK operation); not served.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {}
}
