/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves. It is a video
 * engine and cannot decode or play media under Robolectric: the stand-in keeps only what the app
 * needs of it as views and state (a FrameLayout holding the views the app touches, the player
 * states, the full-screen and small-window copies and the option builder that applies its
 * settings). Only the members that the app calls, and what they need.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Told each time the player changes state (see GSYBaseVideoPlayer.CURRENT_STATE_*). */
public interface GSYStateUiListener {
  void onStateChanged(int state);
}
