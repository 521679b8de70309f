package com.galmenix.video.viewvideo

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.callback.TouchListener
import app.callback.WebListener
import cn.jzvd.JzvdStd
import com.galmenix.video.R
import com.blankj.utilcode.util.LogUtils

class CandyVideoView : JzvdStd {
    private var videoStateListener: WebListener? = null

    private var doubleClickListener: TouchListener? = null

    /**
     * Fed only from touches on surface_container, so taps elsewhere never reach the double-tap
     * listener.
     */
    private val gestureDetector = GestureDetector(context, object :
        GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleClickListener?.onTouch(e)
            return super.onDoubleTap(e)
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        // Fires only after the double-tap timeout passes without a second tap, so a double tap
        // never also runs A0.
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            if (!T && !S)
                A0()
            return super.onSingleTapConfirmed(event)
        }
    })

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun A() {
        super.A()
        LogUtils.d("onStatePause")
        videoStateListener?.onPageEnd()
    }

    override fun A0() {
        super.A0()
        LogUtils.i("click blank")
        y.performClick()
        F.visibility = GONE
        E.visibility = GONE
    }

    override fun B() {
        super.B()
        LogUtils.d("onStatePlaying")
        videoStateListener?.onTitle(p.c() as String
        )
    }

    override fun q(context: Context) {
        super.q(context)
        F.visibility = GONE
        E.visibility = GONE
        y.visibility = GONE
        t0.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * E and F stay invisible and r0 gone whatever arguments are passed.
     */
    override fun C0(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
        E.visibility = INVISIBLE
        F.visibility = INVISIBLE
        r0.visibility = GONE
        t0.visibility = posterImg
        y.visibility = startBtn
        C0.visibility = retryLayout
    }

    /**
     * States 7 and 5 show y with the play icon; 8 hides it but keeps its space. y0 is gone in
     * every state.
     */
    override fun H0() {
        when (n) {
            7 -> {
                y.visibility = VISIBLE
                y.setImageResource(R.mipmap.video_player_icon)
                y0.visibility = View.GONE
            }
            5 -> {
                y.visibility = VISIBLE
                y.setImageResource(R.mipmap.video_player_icon)
                y0.visibility = View.GONE
            }
            8 -> {
                y.visibility = View.INVISIBLE
                y0.visibility = View.GONE
            }
            else -> {
                y.setImageResource(R.mipmap.video_player_icon)
                y0.visibility = View.GONE
            }
        }
    }

    override fun d0() {
        super.d0()
        F.visibility = GONE
        E.visibility = GONE
    }

    /**
     * States 0, 8 and 7 leave the views as they are. Other states hide them in a posted task that
     * runs after the current message.
     */
    override fun q0() {
        when (n) {
            0, 8, 7 -> {
            }
            else -> post {
                F.visibility = View.INVISIBLE
                E.visibility = View.INVISIBLE
                y.visibility = View.INVISIBLE
                A0?.dismiss()
                if (o == 2) {
                } else {
                    q0.visibility = View.GONE
                }
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        LogUtils.d("onTouch")
        if (v != null && v.id == R.id.surface_container) {
            LogUtils.d("onTouch1")
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_MOVE -> {
                }
                MotionEvent.ACTION_UP -> {
                    F0()
                    if (T) {
                        val duration = duration
                        // A zero duration is replaced by 1 to avoid division by zero. For example,
                        // f0 30000 and duration 120000 give 25.
                        val progress = f0 * 100 / (if (duration == 0L) 1 else duration)
                        q0.progress = progress.toInt()
                    }
                }
            }
            gestureDetector.onTouchEvent(event)
        } else if (v != null && v.id == R.id.bottom_seek_progress) {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> X()
                MotionEvent.ACTION_UP -> F0()
            }
        }

        // Returning true consumes every event, so the view keeps receiving the rest of each
        // gesture.
        return true
    }

    /**
     * Completion and auto-complete both report onPageStart; pause and error report onPageEnd.
     */
    override fun r() {
        super.r()
        LogUtils.d("onCompletion")
        videoStateListener?.onPageStart()
    }

    override fun x() {
        super.x()
        LogUtils.d("onStateAutoComplete")
        videoStateListener?.onPageStart()
    }

    override fun y() {
        super.y()
        LogUtils.d("onStateError")
        videoStateListener?.onPageEnd()
    }

    override fun w() {
        super.w()
        LogUtils.d("onSeekComplete")
    }

    fun setOnVideoStateListener(onVideoStateListener: WebListener?) {
        videoStateListener = onVideoStateListener
    }

    fun setOnVideoDoubleClickListener(onVideoDoubleClickListener: TouchListener?) {
        doubleClickListener = onVideoDoubleClickListener
    }
}
