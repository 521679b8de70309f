/*
 * Binds each MessageBean row with its date, its title, a fixed default avatar, an optional photo
 * from image_url and the content text. When action_status is 1, action_str follows the content and
 * is made clickable through ActionUrlSpan, which opens action_url; otherwise only content is shown
 * as plain text.
 */
package com.galmenix.video.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.MessageBean
import app.activity.AvatarLoader
import com.blankj.utilcode.util.LogUtils

class SystemHelperAdapter : BaseAdapter<MessageBean, BaseViewHolder>(R.layout.item_system_helper) {
    override fun convert(
        holder: BaseViewHolder,
        item: MessageBean
    ) {
        holder.setText(R.id.item_message_date, item.created_at)
        holder.setText(R.id.item_message_title, item.title)

        val avatarIv = holder.getView<ImageView>(R.id.item_message_avatar)
        val photoIv = holder.getView<ImageView>(R.id.item_message_photo)
        val contentTv = holder.getView<TextView>(R.id.item_message_content)
        AvatarLoader.loadAvatar(R.mipmap.mine_default_avatar, avatarIv)
        AvatarLoader.loadAvatarPlain(item.image_url, photoIv)
        // A null or blank image_url hides the photo view rather than leaving an empty slot.
        photoIv.visibility = if(!item.image_url.isNullOrBlank()) View.VISIBLE else View.GONE
        //如果要跳转
        if (item.action_status == 1){
            val fontColor = Color.parseColor("#333333")
            val linkColor = Color.parseColor("#0080FF")
            val span = ActionUrlSpan(item,linkColor)
            // action_str follows content. When content is null, the whole text is action_str.
            val content = "${item.content ?: ""}${item.action_str}"
            LogUtils.d("content:${content.length}")
            val spanStr = SpannableString(content)
            val span2 = ForegroundColorSpan(fontColor)
            // Example: content "Hi " (3 chars) and action_str "open" give "Hi open"; the color
            // span covers 0..3 and the link span covers 3..7.
            spanStr.setSpan(span2, 0, item.content?.length ?: 0, 0)
            // The link span covers the text after content's length, which is action_str.
            spanStr.setSpan(span,item.content?.length ?: 0, content.length,0)
            contentTv.text = spanStr
            // Without LinkMovementMethod the TextView does not pass touches on to the
            // ClickableSpan, so the link would not react.
            contentTv.movementMethod = LinkMovementMethod.getInstance()
        }else{
            contentTv.text = item.content
        }

    }

}
