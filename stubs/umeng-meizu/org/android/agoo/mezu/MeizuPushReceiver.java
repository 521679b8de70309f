/*
 * Stand-in for Umeng's Meizu push channel receiver (org.android.agoo.mezu.MeizuPushReceiver),
 * whose artifact no registry serves. Push services are not rebuilt: this is a plain broadcast
 * receiver that takes Meizu's push broadcasts and does nothing with them, so the app's
 * subclass (umeng/MfrMzMessageReceiver) can be registered and run.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
