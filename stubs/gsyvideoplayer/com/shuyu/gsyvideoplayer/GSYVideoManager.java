/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves. It is a video
 * engine and cannot decode or play media under Robolectric: the stand-in keeps only what the app
 * needs of it as views and state (a FrameLayout holding the views the app touches, the player
 * states, the full-screen and small-window copies and the option builder that applies its
 * settings). Only the members that the app calls, and what they need.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import java.lang.ref.WeakReference;

/** Keeps the one player that plays: starting another stops it; pause, resume and release act on it. */
public class GSYVideoManager {
  private static WeakReference<GSYBaseVideoPlayer> current = new WeakReference<>(null);

  public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
    GSYBaseVideoPlayer old = current.get();
    current = new WeakReference<>(player);
    if (old != null && old != player) {
      old.release();
    }
  }

  /** When from is the current player, to (its full-screen or small copy, or back) takes its place. */
  public static void handOver(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    if (current.get() == from) {
      current = new WeakReference<>(to);
    }
  }

  /** Leaves the full-screen player shown in the Activity of context, if any; true when it did. */
  public static boolean backFromWindowFull(Context context) {
    Activity activity = CommonUtil.scanForActivity(context);
    if (activity == null) {
      return false;
    }
    View content = activity.findViewById(Window.ID_ANDROID_CONTENT);
    GSYBaseVideoPlayer player = current.get();
    View full = content == null || player == null ? null : content.findViewById(player.getFullId());
    return full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).backFromFull();
  }

  public static void releaseAllVideos() {
    GSYBaseVideoPlayer player = current.get();
    current = new WeakReference<>(null);
    if (player != null) {
      player.release();
    }
  }

  public static void onPause() {
    GSYBaseVideoPlayer player = current.get();
    if (player != null) {
      player.onVideoPause();
    }
  }

  public static void onResume(boolean seek) {
    GSYBaseVideoPlayer player = current.get();
    if (player != null) {
      player.onVideoResume(seek);
    }
  }
}
