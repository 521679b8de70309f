/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which no registry serves: asks for
 * runtime permissions through the Activity (ContextCompat.checkSelfPermission, then the
 * Activity's result registry, which calls ActivityCompat.requestPermissions) and reports
 * onGranted when all are held, onDenied with the refused ones otherwise.
 * Only the members that the app calls.
 */
package com.yanzhenjie.permission;

public interface Action<T> {
  void onAction(T data);
}
