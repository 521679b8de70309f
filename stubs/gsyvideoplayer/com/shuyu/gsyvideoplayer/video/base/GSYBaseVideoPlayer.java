/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves. It is a video
 * engine and cannot decode or play media under Robolectric: the stand-in keeps only what the app
 * needs of it as views and state (a FrameLayout holding the views the app touches, the player
 * states, the full-screen and small-window copies and the option builder that applies its
 * settings). Only the members that the app calls, and what they need.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * The player view: its layout (getLayoutId(), 0 for none) is inflated into it, and the views
 * with the ids start, thumb, surface_container, title, back and fullscreen are taken from it
 * where it has them and made here where it does not.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
  public static final int CURRENT_STATE_NORMAL = 0;
  public static final int CURRENT_STATE_PREPAREING = 1;
  public static final int CURRENT_STATE_PLAYING = 2;
  public static final int CURRENT_STATE_PAUSE = 5;
  public static final int CURRENT_STATE_ERROR = 7;

  private static int fullId;
  private static int smallId;

  /** -1 until a url is set up. */
  protected int mCurrentState = -1;
  protected View mStartButton;
  protected ViewGroup mThumbImageViewLayout;
  protected ViewGroup mTextureViewContainer;
  protected TextView mTitleTextView;
  protected ImageView mBackButton;
  protected ImageView mFullscreenButton;
  protected OrientationUtils mOrientationUtils;
  protected boolean mIfCurrentIsFullscreen;
  protected boolean mFullAnimEnd = true;
  protected boolean mShowFullAnimation = true;
  protected boolean mRotateViewAuto = true;
  protected boolean mLockLand;
  protected boolean mNeedLockFull;
  protected boolean mLooping;
  protected boolean mIsTouchWiget = true;
  protected boolean mCache;
  protected String mUrl;
  protected String mTitle;
  protected String mPlayTag = "";
  protected int mPlayPosition = -22;
  protected GSYStateUiListener mGSYStateUiListener;
  /** On a full-screen or small-window copy, the player it was made from. */
  private GSYBaseVideoPlayer mParentPlayer;

  public GSYBaseVideoPlayer(Context context) {
    super(context);
    init(context);
  }

  public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public int getLayoutId() {
    return 0;
  }

  protected void init(Context context) {
    if (getLayoutId() != 0) {
      View.inflate(context, getLayoutId(), this);
    }
    mTextureViewContainer = find("surface_container");
    if (mTextureViewContainer == null) {
      mTextureViewContainer = new FrameLayout(context);
      addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    mThumbImageViewLayout = find("thumb");
    if (mThumbImageViewLayout == null) {
      mThumbImageViewLayout = new RelativeLayout(context);
      addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    mStartButton = find("start");
    if (mStartButton == null) {
      mStartButton = addControl(new ImageView(context), Gravity.CENTER, android.R.drawable.ic_media_play);
    }
    mTitleTextView = find("title");
    if (mTitleTextView == null) {
      mTitleTextView = addControl(new TextView(context), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0);
    }
    mBackButton = find("back");
    if (mBackButton == null) {
      mBackButton = addControl(new ImageView(context), Gravity.TOP | Gravity.START, android.R.drawable.ic_menu_revert);
    }
    mFullscreenButton = find("fullscreen");
    if (mFullscreenButton == null) {
      mFullscreenButton = addControl(new ImageView(context), Gravity.BOTTOM | Gravity.END, android.R.drawable.ic_menu_crop);
    }
    mStartButton.setOnClickListener(v -> {
      if (mCurrentState == CURRENT_STATE_PLAYING) {
        onVideoPause();
      } else if (mCurrentState == CURRENT_STATE_PAUSE) {
        onVideoResume(false);
      } else {
        startPlayLogic();
      }
    });
    mBackButton.setOnClickListener(v -> {
      if (mParentPlayer != null && mIfCurrentIsFullscreen) {
        mParentPlayer.clearFullscreenLayout();
      }
    });
    TextureView texture = new TextureView(context);
    texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      private Surface surface;

      @Override
      public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        onSurfaceAvailable(surface);
      }

      @Override
      public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
      }

      @Override
      public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        surface = null;
        return true;
      }

      @Override
      public void onSurfaceTextureUpdated(SurfaceTexture st) {
        if (surface != null) {
          onSurfaceUpdated(surface);
        }
      }
    });
    mTextureViewContainer.addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  @SuppressWarnings("unchecked")
  private <T extends View> T find(String name) {
    int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
    return id == 0 ? null : (T) findViewById(id);
  }

  private <T extends View> T addControl(T view, int gravity, int icon) {
    if (icon != 0) {
      ((ImageView) view).setImageResource(icon);
    }
    addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    return view;
  }

  /** The render target is ready (a frame may be drawn into it). */
  public void onSurfaceAvailable(Surface surface) {
  }

  /** A frame has been drawn into the render target. */
  public void onSurfaceUpdated(Surface surface) {
  }

  protected void setViewShowState(View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }
  }

  /** Moves to a state, shows the cover where nothing plays, and tells the state listener. */
  protected void setStateAndUi(int state) {
    mCurrentState = state;
    showStateUi();
    if (mGSYStateUiListener != null && state != -1) {
      mGSYStateUiListener.onStateChanged(state);
    }
  }

  private void showStateUi() {
    int state = mCurrentState;
    boolean idle = state == -1 || state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR;
    setViewShowState(mThumbImageViewLayout, idle ? VISIBLE : INVISIBLE);
    if (mStartButton != null) {
      setViewShowState(mStartButton, state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
    }
  }

  public boolean setUp(String url, boolean cacheWithPlay, String title) {
    mUrl = url;
    mCache = cacheWithPlay;
    mTitle = title;
    if (mTitleTextView != null) {
      mTitleTextView.setText(title);
    }
    setStateAndUi(CURRENT_STATE_NORMAL);
    return true;
  }

  /**
   * Starts the url: the player becomes the current one (any other stops) and moves to playing;
   * no frames are decoded. Without a url it moves to the error state.
   */
  public void startPlayLogic() {
    if (TextUtils.isEmpty(mUrl)) {
      setStateAndUi(CURRENT_STATE_ERROR);
      return;
    }
    GSYVideoManager.setCurrentPlayer(this);
    setStateAndUi(CURRENT_STATE_PREPAREING);
    setStateAndUi(CURRENT_STATE_PLAYING);
  }

  public void onVideoPause() {
    if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
      setStateAndUi(CURRENT_STATE_PAUSE);
    }
  }

  public void onVideoResume(boolean seek) {
    if (mCurrentState == CURRENT_STATE_PAUSE) {
      setStateAndUi(CURRENT_STATE_PLAYING);
    }
  }

  /** Stops and goes back to the cover; a copy stops the player it was made from too. */
  public void release() {
    if (mCurrentState != -1 && mCurrentState != CURRENT_STATE_NORMAL) {
      setStateAndUi(CURRENT_STATE_NORMAL);
    }
    if (mParentPlayer != null) {
      mParentPlayer.release();
    }
  }

  public void setThumbImageView(View view) {
    mThumbImageViewLayout.removeAllViews();
    mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setIsTouchWiget(boolean isTouchWiget) {
    mIsTouchWiget = isTouchWiget;
  }

  public void setRotateViewAuto(boolean rotateViewAuto) {
    mRotateViewAuto = rotateViewAuto;
  }

  public void setLockLand(boolean lockLand) {
    mLockLand = lockLand;
  }

  public void setNeedLockFull(boolean needLockFull) {
    mNeedLockFull = needLockFull;
  }

  public void setShowFullAnimation(boolean showFullAnimation) {
    mShowFullAnimation = showFullAnimation;
  }

  public void setLooping(boolean looping) {
    mLooping = looping;
  }

  public void setPlayTag(String playTag) {
    mPlayTag = playTag;
  }

  public void setPlayPosition(int playPosition) {
    mPlayPosition = playPosition;
  }

  public void setGSYStateUiListener(GSYStateUiListener listener) {
    mGSYStateUiListener = listener;
  }

  public TextView getTitleTextView() {
    return mTitleTextView;
  }

  public ImageView getBackButton() {
    return mBackButton;
  }

  public ImageView getFullscreenButton() {
    return mFullscreenButton;
  }

  public boolean isIfCurrentIsFullscreen() {
    return mIfCurrentIsFullscreen;
  }

  /** The view id of the full-screen copy in the Activity's content. */
  public int getFullId() {
    if (fullId == 0) {
      fullId = View.generateViewId();
    }
    return fullId;
  }

  public int getSmallId() {
    if (smallId == 0) {
      smallId = View.generateViewId();
    }
    return smallId;
  }

  /** Copies the settings and the state of one player to another (the listener is not told). */
  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    to.mUrl = from.mUrl;
    to.mTitle = from.mTitle;
    to.mCache = from.mCache;
    to.mLooping = from.mLooping;
    to.mIsTouchWiget = from.mIsTouchWiget;
    to.mRotateViewAuto = from.mRotateViewAuto;
    to.mLockLand = from.mLockLand;
    to.mNeedLockFull = from.mNeedLockFull;
    to.mPlayTag = from.mPlayTag;
    to.mPlayPosition = from.mPlayPosition;
    to.mGSYStateUiListener = from.mGSYStateUiListener;
    if (to.mTitleTextView != null) {
      to.mTitleTextView.setText(from.mTitle);
    }
    to.mCurrentState = from.mCurrentState;
    to.showStateUi();
  }

  private GSYBaseVideoPlayer copyInto(Activity activity, int id, ViewGroup.LayoutParams params) {
    ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
    View old = content.findViewById(id);
    if (old != null) {
      content.removeView(old);
    }
    GSYBaseVideoPlayer copy;
    try {
      copy = getClass().getConstructor(Context.class).newInstance(activity);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(getClass().getName() + " needs a (Context) constructor", e);
    }
    copy.setId(id);
    copy.mParentPlayer = this;
    cloneParams(this, copy);
    content.addView(copy, params);
    GSYVideoManager.handOver(this, copy);
    return copy;
  }

  /** Shows a full-screen copy of this player over the Activity's content and returns it. */
  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    Activity activity = CommonUtil.scanForActivity(context);
    mOrientationUtils = new OrientationUtils(activity);
    if (mLockLand) {
      mOrientationUtils.resolveByClick();
    }
    GSYBaseVideoPlayer full = copyInto(activity, getFullId(),
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    full.mIfCurrentIsFullscreen = true;
    mFullAnimEnd = true;
    return full;
  }

  /** Shows a small-window copy of this player, size.x by size.y, at the bottom end. */
  public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
    return copyInto(CommonUtil.scanForActivity(getContext()), getSmallId(),
        new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
  }

  /** Leaves full screen: called on the player that the full-screen copy was made from. */
  protected void clearFullscreenLayout() {
    mIfCurrentIsFullscreen = false;
    int delay = 0;
    if (mOrientationUtils != null) {
      delay = mOrientationUtils.backToProtVideo();
      mOrientationUtils.setEnable(false);
      mOrientationUtils.releaseListener();
      mOrientationUtils = null;
    }
    if (!mShowFullAnimation) {
      delay = 0;
    }
    if (delay == 0) {
      backToNormal();
    } else {
      postDelayed(this::backToNormal, delay);
    }
  }

  /** Removes the full-screen copy and takes its state back. */
  protected void backToNormal() {
    Activity activity = CommonUtil.scanForActivity(getContext());
    if (activity == null) {
      return;
    }
    ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
    View full = content.findViewById(getFullId());
    if (full instanceof GSYBaseVideoPlayer) {
      GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) full;
      content.removeView(full);
      cloneParams(player, this);
      GSYVideoManager.handOver(player, this);
    }
  }

  /** Leaves full screen if this is a full-screen copy; true when it was one. */
  public boolean backFromFull() {
    if (mParentPlayer == null || !mIfCurrentIsFullscreen) {
      return false;
    }
    mParentPlayer.clearFullscreenLayout();
    return true;
  }
}
