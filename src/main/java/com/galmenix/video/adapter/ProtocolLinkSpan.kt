/*
 * Clickable span for the operator terms in the agreement text. A tap opens the stored URL under
 * the stored title, passing true as the third argument, and the text is drawn in the given color
 * without underline.
 */
package com.galmenix.video.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.activity.ActivityNavigator

/**
 * 统一认证服务条款点击事件
 */
class ProtocolLinkSpan(
    private val title: String,
    private val url: String,
    private val color: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        ActivityNavigator.instance.openWebPageWithTitleFlag(title, url, true)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }

}
