/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which no registry serves: asks for
 * runtime permissions through the Activity (ContextCompat.checkSelfPermission, then the
 * Activity's result registry, which calls ActivityCompat.requestPermissions) and reports
 * onGranted when all are held, onDenied with the refused ones otherwise.
 * Only the members that the app calls.
 */
package com.yanzhenjie.permission.option;

import android.app.Activity;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public class Option {
  private final Activity activity;

  public Option(Activity activity) {
    this.activity = activity;
  }

  public RuntimeOption runtime() {
    return new RuntimeOption(activity);
  }
}
