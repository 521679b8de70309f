/*
 * Clickable span for the privacy part of the agreement text. A tap logs a tag and opens the
 * customizeUrl setting with an empty title.
 */
package com.galmenix.video.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import common.util.Logger
import app.activity.ActivityNavigator
import app.settings.AppConfig

/**
 * 隐私政策点击事件
 */
class PrivacyPolicySpan(private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        Logger.log("privacyClickableSpan")
        ActivityNavigator.instance.openWebPage("", AppConfig.instance.customizeUrl)
    }

    /**
     * super applies the default link style first; the overrides then remove the underline and
     * replace the color.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }
}
