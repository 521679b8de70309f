/*
 * Clickable span for the user-agreement part of the agreement text. A tap logs a tag and opens the
 * customizeSecondUrl setting with an empty title, and the text is drawn in the given color without
 * underline.
 */
package com.galmenix.video.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import common.util.Logger
import app.activity.ActivityNavigator
import app.settings.AppConfig

/**
 * 用户协议点击事件
 */
class UserAgreementSpan(private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        Logger.log("tangguoClickableSpan")
        ActivityNavigator.instance.openWebPage(
            "", AppConfig.instance.customizeSecondUrl
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }

}
