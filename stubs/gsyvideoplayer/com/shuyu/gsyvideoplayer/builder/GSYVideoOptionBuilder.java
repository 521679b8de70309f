/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves. It is a video
 * engine and cannot decode or play media under Robolectric: the stand-in keeps only what the app
 * needs of it as views and state (a FrameLayout holding the views the app touches, the player
 * states, the full-screen and small-window copies and the option builder that applies its
 * settings). Only the members that the app calls, and what they need.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Collects a player's settings and applies them all in build(player). */
public class GSYVideoOptionBuilder {
  private boolean isTouchWiget = true;
  private View thumbImageView;
  private String url;
  private String videoTitle = "";
  private boolean cacheWithPlay;
  private boolean rotateViewAuto = true;
  private boolean lockLand;
  private String playTag = "";
  private boolean showFullAnimation = true;
  private boolean needLockFull;
  private int playPosition = -22;
  private boolean looping;
  private GSYStateUiListener stateUiListener;

  public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
    this.isTouchWiget = isTouchWiget;
    return this;
  }

  public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
    this.thumbImageView = thumbImageView;
    return this;
  }

  public GSYVideoOptionBuilder setUrl(String url) {
    this.url = url;
    return this;
  }

  public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
    this.videoTitle = videoTitle;
    return this;
  }

  public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
    this.cacheWithPlay = cacheWithPlay;
    return this;
  }

  public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
    this.rotateViewAuto = rotateViewAuto;
    return this;
  }

  public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
    this.lockLand = lockLand;
    return this;
  }

  public GSYVideoOptionBuilder setPlayTag(String playTag) {
    this.playTag = playTag;
    return this;
  }

  public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
    this.showFullAnimation = showFullAnimation;
    return this;
  }

  public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
    this.needLockFull = needLockFull;
    return this;
  }

  public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
    this.playPosition = playPosition;
    return this;
  }

  public GSYVideoOptionBuilder setLooping(boolean looping) {
    this.looping = looping;
    return this;
  }

  public GSYVideoOptionBuilder setGSYStateUiListener(GSYStateUiListener listener) {
    this.stateUiListener = listener;
    return this;
  }

  public void build(StandardGSYVideoPlayer player) {
    build((GSYBaseVideoPlayer) player);
  }

  public void build(GSYBaseVideoPlayer player) {
    if (thumbImageView != null) {
      player.setThumbImageView(thumbImageView);
    }
    player.setIsTouchWiget(isTouchWiget);
    player.setRotateViewAuto(rotateViewAuto);
    player.setLockLand(lockLand);
    player.setPlayTag(playTag);
    player.setShowFullAnimation(showFullAnimation);
    player.setNeedLockFull(needLockFull);
    player.setPlayPosition(playPosition);
    player.setLooping(looping);
    player.setGSYStateUiListener(stateUiListener);
    player.setUp(url, cacheWithPlay, videoTitle);
  }
}
