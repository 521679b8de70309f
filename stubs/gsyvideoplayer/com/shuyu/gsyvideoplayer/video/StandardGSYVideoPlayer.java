/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves. It is a video
 * engine and cannot decode or play media under Robolectric: the stand-in keeps only what the app
 * needs of it as views and state (a FrameLayout holding the views the app touches, the player
 * states, the full-screen and small-window copies and the option builder that applies its
 * settings). Only the members that the app calls, and what they need.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The standard player; everything the app uses of it is in GSYBaseVideoPlayer. */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
  public StandardGSYVideoPlayer(Context context) {
    super(context);
  }

  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
