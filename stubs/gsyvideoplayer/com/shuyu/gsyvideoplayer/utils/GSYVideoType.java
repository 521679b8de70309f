/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves. It is a video
 * engine and cannot decode or play media under Robolectric: the stand-in keeps only what the app
 * needs of it as views and state (a FrameLayout holding the views the app touches, the player
 * states, the full-screen and small-window copies and the option builder that applies its
 * settings). Only the members that the app calls, and what they need.
 */
package com.shuyu.gsyvideoplayer.utils;

/** The render kind the players use; only texture rendering is offered. */
public class GSYVideoType {
  public static final int TEXTURE = 0;

  private static int renderType = TEXTURE;

  public static int getRenderType() {
    return renderType;
  }
}
