/*
 * Binds each BlackBean row of item_black from its blackuser: the avatar through AvatarLoader and
 * the nickname as text.
 */
package com.galmenix.video.adapter

import android.widget.ImageView
import app.activity.AvatarLoader
import com.galmenix.video.base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.BlackBean

/** A blocked user: avatar and nickname; R.id.item_black_cancel lifts the block. */
class BlackListAdapter : BaseAdapter<BlackBean, BaseViewHolder>(R.layout.item_black) {

    /**
     * Runs for every bound row, including recycled ones, so both views are set anew each time.
     */
    override fun convert(holder: BaseViewHolder, item: BlackBean) {
        AvatarLoader.loadAvatar(item.blackuser.avatar, holder.getView<ImageView>(R.id.item_black_avatar))
        holder.setText(R.id.item_black_name, item.blackuser.nickname)
    }
}
