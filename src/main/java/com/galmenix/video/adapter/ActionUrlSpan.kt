/*
 * Turns a stretch of text into a link that opens the message's action_url as a web page via
 * ActivityNavigator, drawn underlined in the color passed to the constructor.
 */
package com.galmenix.video.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galmenix.video.bean.MessageBean
import app.activity.ActivityNavigator
import com.blankj.utilcode.util.LogUtils

class ActionUrlSpan(val bean:MessageBean, val color:Int):ClickableSpan(){

    override fun onClick(widget: View) {
        LogUtils.d("点击跳转")
        ActivityNavigator.openWebPageWithTitleFlag("",bean.action_url , true)
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true //是否带下划线
        ds.color = color //设置字体颜色
    }
}
