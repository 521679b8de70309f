/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which no registry serves: asks for
 * runtime permissions through the Activity (ContextCompat.checkSelfPermission, then the
 * Activity's result registry, which calls ActivityCompat.requestPermissions) and reports
 * onGranted when all are held, onDenied with the refused ones otherwise.
 * Only the members that the app calls.
 */
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.yanzhenjie.permission.Action;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionRequest {
  private static int nextKey;

  private final Activity activity;
  private final List<String> permissions;
  private Action<List<String>> granted;
  private Action<List<String>> denied;

  public PermissionRequest(Activity activity, List<String> permissions) {
    this.activity = activity;
    this.permissions = permissions;
  }

  public PermissionRequest onGranted(Action<List<String>> granted) {
    this.granted = granted;
    return this;
  }

  public PermissionRequest onDenied(Action<List<String>> denied) {
    this.denied = denied;
    return this;
  }

  /** Asks for the permissions not yet held; with none missing, onGranted is called at once. */
  public void start() {
    List<String> missing = missing();
    if (missing.isEmpty()) {
      report(missing);
      return;
    }
    String[] asked = missing.toArray(new String[0]);
    if (activity instanceof ComponentActivity) {
      ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
      ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
      ActivityResultLauncher<String[]> l = registry.register("AndPermission#" + nextKey++,
          new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
            launcher[0].unregister();
            report(missing());
          });
      launcher[0] = l;
      l.launch(asked);
    } else {
      // Without a result registry the answer cannot be waited for: what is held now is reported.
      ActivityCompat.requestPermissions(activity, asked, 1);
      report(missing);
    }
  }

  private List<String> missing() {
    List<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    return missing;
  }

  private void report(List<String> missing) {
    if (missing.isEmpty()) {
      if (granted != null) {
        granted.onAction(permissions);
      }
    } else if (denied != null) {
      denied.onAction(missing);
    }
  }
}
