/*
 * Customises a JZVD standard player for a feed whose top and bottom bars stay hidden: init, return
 * to normal and every visibility recalculation hide them again. Touches on the surface container
 * are fed to a GestureDetector. A confirmed single tap toggles playback through onClickUiToggle, a
 * double tap goes to the registered TouchListener, and a long press becomes a long click on the
 * texture container. Parent state callbacks are logged and relayed to an optional
 * VideoStateListener: playing with the current URL, pause and error as paused, completion and
 * auto-complete as completed.
 */
package com.galmenix.video.viewvideo

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.callback.TouchListener
import app.callback.VideoStateListener
import cn.jzvd.JzvdStd
import com.galmenix.video.R
import com.blankj.utilcode.util.LogUtils

class CandyVideoView : JzvdStd {
    private var videoStateListener: VideoStateListener? = null

    private var doubleClickListener: TouchListener? = null

    /**
     * Built with the view's context at construction; onTouch feeds it only surface_container
     * events, so touches on other views never reach these callbacks.
     */
    private val gestureDetector = GestureDetector(context, object :
        GestureDetector.SimpleOnGestureListener() {

        // The TouchListener's own return value is ignored; the result comes from the superclass.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleClickListener?.onTouch(e)
            return super.onDoubleTap(e)
        }

        override fun onLongPress(e: MotionEvent) {
            // Forwarding as a long click lets whatever long-click listener is set on
            // textureViewContainer handle the gesture.
            textureViewContainer.performLongClick()
        }

        // Fires only after the double-tap timeout passes without a second tap, so a double tap
        // never also runs onClickUiToggle.
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            // Skipped while the parent's seek or volume drag flags are set.
            if (!mChangePosition && !mChangeVolume)
                onClickUiToggle()
            return super.onSingleTapConfirmed(event)
        }
    })

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onStatePause() {
        super.onStatePause()
        LogUtils.d("onStatePause")
        videoStateListener?.onPaused()
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        LogUtils.i("click blank")
        // Clicking startButton sends the tap through the parent's start and pause handling, so a
        // single tap toggles playback; the bars are hidden again after the parent toggle.
        startButton.performClick()
        bottomContainer.visibility = GONE
        topContainer.visibility = GONE
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        LogUtils.d("onStatePlaying")
        // Requires the data source's current URL to be a String for the cast to succeed.
        videoStateListener?.onPlaying(jzDataSource.currentUrl as String
        )
    }

    override fun init(context: Context) {
        super.init(context)
        bottomContainer.visibility = GONE
        topContainer.visibility = GONE
        startButton.visibility = GONE
        // FIT_CENTER shows the whole poster scaled inside the view instead of cropping it.
        posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * topContainer and bottomContainer stay invisible and loadingProgressBar gone whatever
     * arguments are passed.
     */
    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
        topContainer.visibility = INVISIBLE
        bottomContainer.visibility = INVISIBLE
        loadingProgressBar.visibility = GONE
        // Only the poster, start button and retry layout follow the requested values; the bottom
        // progress argument is not used.
        posterImageView.visibility = posterImg
        startButton.visibility = startBtn
        mRetryLayout.visibility = retryLayout
    }

    /**
     * Auto-complete and playing show startButton with the play icon; error hides it but keeps its
     * space. replayTextView is gone in every state.
     */
    override fun updateStartImage() {
        when (state) {
            STATE_AUTO_COMPLETE -> {
                startButton.visibility = VISIBLE
                startButton.setImageResource(R.mipmap.video_player_icon)
                replayTextView.visibility = View.GONE
            }
            STATE_PLAYING -> {
                startButton.visibility = VISIBLE
                startButton.setImageResource(R.mipmap.video_player_icon)
                replayTextView.visibility = View.GONE
            }
            STATE_ERROR -> {
                startButton.visibility = View.INVISIBLE
                replayTextView.visibility = View.GONE
            }
            else -> {
                // The icon changes but visibility does not, so the start button keeps whatever
                // visibility it already had.
                startButton.setImageResource(R.mipmap.video_player_icon)
                replayTextView.visibility = View.GONE
            }
        }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        bottomContainer.visibility = GONE
        topContainer.visibility = GONE
    }

    /**
     * The normal, error and auto-complete states leave the views as they are. Other states hide
     * them in a posted task that runs after the current message.
     */
    override fun dissmissControlView() {
        when (state) {
            STATE_NORMAL, STATE_ERROR, STATE_AUTO_COMPLETE -> {
            }
            else -> post {
                bottomContainer.visibility = View.INVISIBLE
                topContainer.visibility = View.INVISIBLE
                startButton.visibility = View.INVISIBLE
                clarityPopWindow?.dismiss()
                // In tiny-window mode the bottom progress bar is left as it is; in every other
                // screen mode it is removed.
                if (screen == SCREEN_TINY) {
                } else {
                    bottomProgressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        LogUtils.d("onTouch")
        // Surface touches drive gestures and seek progress; seek bar touches only stop or restart
        // the auto-dismiss timer.
        if (v != null && v.id == R.id.surface_container) {
            LogUtils.d("onTouch1")
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_MOVE -> {
                }
                MotionEvent.ACTION_UP -> {
                    // Each lift restarts the auto-hide countdown.
                    startDismissControlViewTimer()
                    if (mChangePosition) {
                        val duration = duration
                        // A zero duration is replaced by 1 to avoid division by zero. For example,
                        // mSeekTimePosition 30000 and duration 120000 give 25.
                        val progress = mSeekTimePosition * 100 / (if (duration == 0L) 1 else duration)
                        bottomProgressBar.progress = progress.toInt()
                    }
                }
            }
            // Every event, DOWN and MOVE included, goes to the detector, which needs the whole
            // sequence to tell taps, double taps and long presses apart.
            gestureDetector.onTouchEvent(event)
        } else if (v != null && v.id == R.id.bottom_seek_progress) {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> cancelDismissControlViewTimer()
                MotionEvent.ACTION_UP -> startDismissControlViewTimer()
            }
        }

        // Returning true consumes every event delivered to this listener, whichever view sent it.
        return true
    }

    /**
     * Completion and auto-complete both report onCompleted; pause and error report onPaused.
     */
    override fun onCompletion() {
        super.onCompletion()
        LogUtils.d("onCompletion")
        videoStateListener?.onCompleted()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        LogUtils.d("onStateAutoComplete")
        videoStateListener?.onCompleted()
    }

    override fun onStateError() {
        super.onStateError()
        LogUtils.d("onStateError")
        videoStateListener?.onPaused()
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
        LogUtils.d("onSeekComplete")
    }

    /**
     * Passing null stops state callbacks.
     */
    fun setOnVideoStateListener(onVideoStateListener: VideoStateListener?) {
        videoStateListener = onVideoStateListener
    }

    fun setOnVideoDoubleClickListener(onVideoDoubleClickListener: TouchListener?) {
        doubleClickListener = onVideoDoubleClickListener
    }
}
