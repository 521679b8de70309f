/*
 * Draws a circular progress indicator in layers: a background bitmap, an outer ring, an optional
 * percentage in the centre, and an arc or filled wedge sized by progress / max. The three-argument
 * constructor reads the colours, sizes, max, text flag and style from the RoundProgressBar XML
 * attributes. Getters and setters of progress and max are synchronized, and setting progress posts
 * an invalidate. That lets startProgress's Timer thread step progress every 100 ms and report each
 * step to a DownloadListener.
 */
package com.galmenix.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.galmenix.video.R
import app.callback.DownloadListener
import lib.common.android.util.DpUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 自定义的圆形进度条
 */
class RoundProgressBar : View {

    /**
     * 画笔对象
     */
    private val paint = Paint()
    /**
     * 圆环的颜色
     */
    var cricleColor: Int = 0
    /**
     * 圆环进度的颜色
     */
    var cricleProgressColor: Int = 0
    /**
     * 中间进度百分比的字符串的颜色
     */
    var textColor: Int = 0
    /**
     * 中间进度百分比的字符串的字体
     */
    var textSize: Float = 0.toFloat()
    /**
     * 圆环的宽度
     */
    var roundWidth: Float = 0.toFloat()
    /**
     * 最大进度
     */
    var max: Int = 0
        @Synchronized get
        /**
         * A negative max throws IllegalArgumentException. A progress value already stored is not
         * re-clamped when max is lowered.
         */
        @Synchronized set(max) {
            if (max < 0) {
                throw IllegalArgumentException("max not less than 0")
            }
            field = max
        }

    /**
     * 当前进度
     */
    var progress: Int = 0
        @Synchronized get
        /**
         * A negative value throws. A value above max is clamped, so 150 with max 100 stores 100.
         * postInvalidate lets the timer thread request a redraw without touching the UI thread
         * directly.
         */
        @Synchronized set(progress) {
            var progress = progress
            if (progress < 0) {
                throw IllegalArgumentException("progress not less than 0")
            }
            if (progress > max) {
                progress = max
            }
            if (progress <= max) {
                field = progress
                postInvalidate()
            }
        }

    /**
     * 是否显示中间的进度
     */
    private val showText: Boolean

    /**
     * 进度的风格，实心或者空心
     */
    private val style: Int
    /**
     * Only one timer runs at a time, because startProgress cancels the previous one before it
     * creates a new one.
     */
    private var timer: Timer? = null

    private var progressListener: DownloadListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        /*
        * 获取自定义属性值         */

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)

        cricleColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED)
        cricleProgressColor = typedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN)
        textColor = typedArray.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN)
        textSize = typedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15f)
        roundWidth = typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5f)
        max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100)
        showText = typedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true)
        style = typedArray.getInt(R.styleable.RoundProgressBar_style, 0)


        typedArray.recycle()
    }

    /**
     * Counting restarts from the current progress value, not from zero.
     */
    fun resumeProgress() {
        startProgress(progress)
    }

    /**
     * onFinish is called once, before the first tick. Each tick runs on the timer thread: it sets
     * progress to i, reports onProgress(i), then increments i. At i == 450 the task cancels
     * itself, calls onStart and resets progress to 0, yet onProgress(450) still fires on that last
     * tick. Because the setter clamps, with max 100 the bar stays full from i = 100 until the
     * reset.
     */
    fun startProgress(progress: Int) {
        timer?.cancel()
        timer = Timer()
        var i = progress

        progressListener?.onFinish()

        timer?.schedule(object : TimerTask() {
            override fun run() {
                this@RoundProgressBar.progress = i
                if (i == 450) {
                    this.cancel()
                    progressListener?.onStart()
                    this@RoundProgressBar.progress = 0
                }

                progressListener?.onProgress(i)
                i++
            }
        }, 0, 100)
    }

    /**
     * Nulling the timer lets a later startProgress or resumeProgress create a fresh one. progress
     * keeps its last value.
     */
    fun stopProgress() {
        timer?.cancel()
        timer = null
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bitmap is decoded from resources on every draw. It is offset by -4dp on both axes,
        // so it starts above and to the left of the view's origin.
        val backgroundBitmap = BitmapFactory.decodeResource(resources, R.mipmap.home_progress_bg)
        canvas.drawBitmap(backgroundBitmap, DpUtils.dp2px(-4f).toFloat(), DpUtils.dp2px(-4f).toFloat(), paint)

        /**
         * 画最外层的大圆环
         */
        val centre = width / 2 //获取圆心的x坐标
        val radius = (centre - roundWidth / 2).toInt() //圆环的半径
        paint.color = cricleColor //设置圆环的颜色
        paint.style = Paint.Style.STROKE //设置空心
        paint.strokeWidth = roundWidth //设置圆环的宽度
        paint.isAntiAlias = true  //消除锯齿
        canvas.drawCircle(centre.toFloat(), centre.toFloat(), radius.toFloat(), paint) //画出圆环

        /**
         * 画进度百分比
         */
        paint.strokeWidth = 0f
        paint.color = textColor
        paint.textSize = textSize
        paint.typeface = Typeface.DEFAULT_BOLD //设置字体
        val percent = (progress.toFloat() / max.toFloat() * 100).toInt()  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        val textWidth = paint.measureText("$percent%")  //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // Text appears only in STROKE style and never at 0%. Placing the baseline at centre +
        // textSize/2 roughly centres the digits vertically.
        if (showText && percent != 0 && style == STROKE) {
            canvas.drawText("$percent%", centre - textWidth / 2, centre + textSize / 2, paint) //画出进度百分比
        }

        /**
         * 画圆弧 ，画圆环的进度
         */

        //设置进度是实心还是空心
        paint.strokeWidth = roundWidth //设置圆环的宽度
        paint.color = cricleProgressColor  //设置进度的颜色
        // The oval bounds the ring's centre line, so the progress arc lies exactly over the outer
        // ring.
        val oval = RectF((centre - radius).toFloat(), (centre - radius).toFloat(), (centre + radius).toFloat(), (centre + radius).toFloat())  //用于定义的圆弧的形状和大小的界限

        // The sweep is computed with integer maths before conversion: progress 45 and max 100 give
        // 360*45/100 = 162 degrees, drawn clockwise from 3 o'clock. FILL draws a pie wedge through
        // the centre and skips it at zero progress.
        when (style) {
            STROKE -> {
                paint.style = Paint.Style.STROKE
                canvas.drawArc(oval, 0f, (360 * progress / max).toFloat(), false, paint)  //根据进度画圆弧
            }

            FILL -> {
                paint.style = Paint.Style.FILL_AND_STROKE
                if (progress != 0)
                    canvas.drawArc(oval, 0f, (360 * progress / max).toFloat(), true, paint)  //根据进度画圆弧
            }
        }

    }

    fun setOnProgressListener(progressListener: DownloadListener?) {
        this.progressListener = progressListener
    }

    /**
     * These are the values the style attribute is compared against. Any other value draws neither
     * the progress arc nor the text.
     */
    companion object {

        val STROKE = 0
        val FILL = 1
    }
}
