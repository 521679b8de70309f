/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves. It is a video
 * engine and cannot decode or play media under Robolectric: the stand-in keeps only what the app
 * needs of it as views and state (a FrameLayout holding the views the app touches, the player
 * states, the full-screen and small-window copies and the option builder that applies its
 * settings). Only the members that the app calls, and what they need.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/** Turns the screen to landscape for a full-screen player and back to portrait afterwards. */
public class OrientationUtils {
  /** Time the layout waits for the screen to turn back. */
  private static final int TURN_DELAY = 300;

  private Activity activity;
  private boolean enable = true;

  public OrientationUtils(Activity activity) {
    this.activity = activity;
  }

  /** Turns the screen to landscape. */
  public void resolveByClick() {
    if (activity != null && enable) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

  /** Turns the screen back to portrait; returns the delay before the layout may be restored. */
  public int backToProtVideo() {
    if (activity == null || activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      return 0;
    }
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    return TURN_DELAY;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public void releaseListener() {
    activity = null;
  }
}
