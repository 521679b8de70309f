/*
 * Builds a title bar in code from the CommonTitleBar XML attributes. It has a one-line title in
 * the centre, a back area on the left that finishes the current activity, and optionally an image
 * or text button on the right. initViews reads the attributes first, and the two show flags decide
 * which of the lateinit right views get created. Those flags therefore guard every later use of
 * rightImage and rightText. A click on a right view is forwarded to rightClickListener until
 * setOnRightClickListener puts a listener directly on that view.
 */
package com.galmenix.video.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galmenix.video.R
import app.activity.ActivityNavigator
import lib.common.android.util.DpUtils

class CommonTitleBar(context: Context, val attrs: AttributeSet) : RelativeLayout(context, attrs) {

    lateinit var titleText: TextView
    /**
     * rightImage exists only when showRightImage is true, and rightText only when showRightText is
     * true. Reading either one otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var rightImage: ImageView
    lateinit var rightText: TextView
    private var title: String = ""
    var rightDrawable: Drawable? = null
    var showRightImage = false
    var showRightText = false

    init {
        initViews()
    }

    fun initViews() {
        // The typed array is recycled right after the attributes are read. A missing title becomes
        // an empty string, and a missing drawable leaves rightDrawable null, so the image view
        // shows nothing.
        context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar).apply {
            title = getString(R.styleable.CommonTitleBar_titleBarText) ?: ""
            showRightImage = getBoolean(R.styleable.CommonTitleBar_showRightImage, false)
            showRightText = getBoolean(R.styleable.CommonTitleBar_showRightText, false)
            rightDrawable = getDrawable(R.styleable.CommonTitleBar_titleBarRightImage)
            recycle()
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.common_status_bar))
        titleText = TextView(context)
        // The title gets a fixed 200dp width centred horizontally, and longer text ends with an
        // ellipsis.
        titleText.layoutParams = LayoutParams(DpUtils.dp2px(200f), MATCH_PARENT).apply { addRule(CENTER_HORIZONTAL, TRUE) }
        titleText.setTextColor(ContextCompat.getColor(context, R.color.setting_text))
        titleText.textSize = 17f
        titleText.gravity = Gravity.CENTER
        titleText.setLines(1)
        titleText.ellipsize = TextUtils.TruncateAt.END
        titleText.text = title

        //左侧取消按钮视图
        val leftView = LinearLayout(context)
        // The whole 100dp strip takes the back click, not just the arrow inside it, which gives a
        // larger touch target.
        leftView.layoutParams = LayoutParams(DpUtils.dp2px(100f), MATCH_PARENT)
        val leftImage = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                leftMargin = DpUtils.dp2px(10f)
            }
            setImageResource(R.mipmap.common_left_arrow)
        }
        leftView.addView(leftImage)
        leftView.setOnClickListener { this.onBackClick(it) }

        //右侧按钮视图
        if (showRightImage) {
            rightImage = ImageView(context)
            rightImage.layoutParams = LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                setMargins(0, 0, DpUtils.dp2px(10f), 0)
                addRule(ALIGN_PARENT_RIGHT, TRUE)
            }
            rightImage.setImageDrawable(rightDrawable)
            addView(rightImage)
            rightImage.setOnClickListener { this.onRightImageClick(it) }
        }
        if (showRightText) {
            rightText = TextView(context)
            //右侧文字按钮视图
            rightText.layoutParams = LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                setMargins(0, 0, DpUtils.dp2px(10f), 0)
                addRule(ALIGN_PARENT_RIGHT, TRUE)
            }
            rightText.gravity = Gravity.CENTER_VERTICAL
            rightText.textSize = 12f
            rightText.setTextColor(ContextCompat.getColor(context, R.color.setting_text))
            addView(rightText)
            rightText.setOnClickListener { this.onRightTextClick(it) }
        }
        // The title and back area are added after the right views, so where they overlap in this
        // RelativeLayout, they are drawn on top.
        addView(titleText)
        addView(leftView)
    }

    /**
     * The view argument is unused. The bar finishes whichever activity ActivityNavigator reports
     * as current, and if that is null nothing happens.
     */
    private fun onBackClick(view: View) {
        ActivityNavigator.currentActivity()?.finish()
    }

    private var rightClickListener: View.OnClickListener? = null

    /**
     * Both right views forward to the same rightClickListener, and while it is null a click does
     * nothing.
     */
    private fun onRightImageClick(view: View) {
        rightClickListener?.onClick(view)
    }

    private fun onRightTextClick(view: View) {
        rightClickListener?.onClick(view)
    }

    /**
     * The image wins: when showRightImage is true, only rightImage receives the listener, even if
     * showRightText is also true. A null listener is ignored and the current one stays. A non-null
     * one replaces the forwarding lambda set in initViews.
     */
    fun setOnRightClickListener(onClickListener: View.OnClickListener?) {
        if (showRightImage) {
            if (onClickListener != null) {
                rightImage.setOnClickListener(onClickListener)
            }
        } else if (showRightText) {
            if (onClickListener != null) {
                rightText.setOnClickListener(onClickListener)
            }
        }
    }

    /**
     * This needs showRightText to have been set in XML. A null string clears the label.
     */
    fun setRightText(rightTextStr: String?) {
        rightText.text = rightTextStr ?: ""
    }

    /**
     * A null title clears the text instead of showing "null".
     */
    fun setTitle(title: String?) {
        titleText.text = title ?: ""
    }


}
