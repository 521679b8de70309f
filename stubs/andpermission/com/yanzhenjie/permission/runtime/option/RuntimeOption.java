/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which no registry serves: asks for
 * runtime permissions through the Activity (ContextCompat.checkSelfPermission, then the
 * Activity's result registry, which calls ActivityCompat.requestPermissions) and reports
 * onGranted when all are held, onDenied with the refused ones otherwise.
 * Only the members that the app calls.
 */
package com.yanzhenjie.permission.runtime.option;

import android.app.Activity;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuntimeOption {
  private final Activity activity;

  public RuntimeOption(Activity activity) {
    this.activity = activity;
  }

  /** Each argument is a group of permissions; all of them are asked for. */
  public PermissionRequest permission(String[]... groups) {
    List<String> permissions = new ArrayList<>();
    for (String[] group : groups) {
      permissions.addAll(Arrays.asList(group));
    }
    return new PermissionRequest(activity, permissions);
  }
}
