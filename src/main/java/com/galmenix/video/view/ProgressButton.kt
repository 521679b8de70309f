package com.galmenix.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

/**
 * Button of the upgrade dialog: the part of its width that matches the download progress is
 * filled, and its text is drawn on top. setProgress may be called from the download thread.
 */
class ProgressButton(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CCCCCC") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5A5F") }

    @Volatile
    private var maxProgress = 100

    @Volatile
    private var progress = 0

    fun setMaxProgress(max: Int) {
        maxProgress = max
        postInvalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        if (maxProgress > 0) {
            val filled = width * progress.coerceIn(0, maxProgress).toFloat() / maxProgress
            canvas.drawRect(0f, 0f, filled, height.toFloat(), progressPaint)
        }
        super.onDraw(canvas)
    }
}
