package com.galmenix.video.adapter

import android.widget.ImageView
import app.activity.AvatarLoader
import com.galmenix.video.base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.AttentionBean

/** A followed user or a fan: avatar, nickname and signature; R.id.item_attention is the follow button. */
class AttentionAdapter : BaseAdapter<AttentionBean, BaseViewHolder>(R.layout.item_attention) {

    override fun convert(holder: BaseViewHolder, item: AttentionBean) {
        AvatarLoader.loadAvatar(item.user?.avatar, holder.getView<ImageView>(R.id.item_attention_avatar))
        holder.setText(R.id.item_attention_name, item.user?.nickname)
        holder.setText(R.id.item_attention_desc, item.user?.signature)
    }
}
