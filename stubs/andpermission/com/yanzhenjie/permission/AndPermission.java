/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which no registry serves: asks for
 * runtime permissions through the Activity (ContextCompat.checkSelfPermission, then the
 * Activity's result registry, which calls ActivityCompat.requestPermissions) and reports
 * onGranted when all are held, onDenied with the refused ones otherwise.
 * Only the members that the app calls.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import com.yanzhenjie.permission.option.Option;

public class AndPermission {
  public static Option with(Activity activity) {
    return new Option(activity);
  }
}
