/*
 * Keeps a list of animating hearts, each driven by its own ValueAnimator that fades and enlarges
 * it and invalidates the layout. A GestureDetector fed from onTouchEvent turns double taps into
 * showHeart calls. dispatchDraw paints every listed heart after the children, so the hearts appear
 * on top.
 */
package com.galmenix.video.viewvideo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import app.callback.ViewCallback
import com.galmenix.video.bean.HeartBean
import kotlin.random.Random

/**
 * Container of a video item. A double tap that reaches it (one its children do not consume) shows
 * a heart where the finger was and is reported to the listener of setOnDoubleClickListener. The
 * heart grows, fades and is gone after HEART_DURATION ms; showHeart draws one for a tap seen
 * elsewhere, such as on the video view.
 */
class HeartFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Hearts still animating: showHeart adds one, its animator removes it at the end, and
     * dispatchDraw reads the list on each frame.
     */
    private val hearts = ArrayList<HeartBean>()
    private var doubleClickListener: ViewCallback? = null

    /**
     * Heart shape centred near the origin and sized from 24 dp. At density 2, s is 48 px, so the
     * tip lies 43.2 px below the tap point and the top notch 19.2 px above it.
     */
    private val heartPath = Path().apply {
        val s = 24 * resources.displayMetrics.density
        moveTo(0f, s * 0.9f)
        cubicTo(-s * 1.6f, -s * 0.2f, -s * 0.6f, -s * 1.3f, 0f, -s * 0.4f)
        cubicTo(s * 0.6f, -s * 1.3f, s * 1.6f, -s * 0.2f, 0f, s * 0.9f)
        close()
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // The down event must be claimed; otherwise the detector reports it as unhandled, the
        // layout gets no later events of the gesture, and onDoubleTap never fires.
        override fun onDown(e: MotionEvent) = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            showHeart(e)
            doubleClickListener?.onView(this@HeartFrameLayout)
            return true
        }
    })

    init {
        setWillNotDraw(false)
    }

    fun setOnDoubleClickListener(listener: ViewCallback?) {
        doubleClickListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return detector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    fun showHeart(e: MotionEvent?) {
        e ?: return
        val heart = HeartBean(
            count = hearts.size, alpha = 255, X = e.x.toInt(), Y = e.y.toInt(), scale = 1f,
            degrees = Random.nextInt(-30, 31).toFloat(),
            paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF2D55") }
        )
        hearts.add(heart)
        // f runs from 0 to 1 over 800 ms. At f = 0.5 the heart has alpha 127 and scale 1.5; at the
        // end it has alpha 0 and scale 2.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = HEART_DURATION
            addUpdateListener {
                val f = it.animatedValue as Float
                heart.alpha = (255 * (1 - f)).toInt()
                heart.scale = 1f + f
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hearts.remove(heart)
                    invalidate()
                }
            })
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        for (heart in hearts) {
            val paint = heart.paint ?: continue
            paint.alpha = heart.alpha
            canvas.save()
            // The canvas translates, then rotates, then scales, so each heart turns and grows
            // about its tap point. save and restore keep one heart's transform from reaching the
            // next.
            canvas.translate(heart.X.toFloat(), heart.Y.toFloat())
            canvas.rotate(heart.degrees)
            canvas.scale(heart.scale, heart.scale)
            canvas.drawPath(heartPath, paint)
            canvas.restore()
        }
    }

    companion object {
        const val HEART_DURATION = 800L
    }
}
