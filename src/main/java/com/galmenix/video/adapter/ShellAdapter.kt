/*
 * Binds each ShellBean into an item_shell row: it sets the title and content text and loads the
 * photo into item_photo through AvatarLoader.loadAvatarPlain, with no listeners or partial
 * updates.
 */
package com.galmenix.video.adapter

import android.widget.ImageView
import app.activity.AvatarLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.ShellBean

class ShellAdapter : BaseAdapter<ShellBean, BaseViewHolder>(R.layout.item_shell) {

    override fun convert(holder: BaseViewHolder, item: ShellBean) {
        val ivPhoto = holder.getView<ImageView>(R.id.item_photo)
        holder.setText(R.id.item_title, item.title)
        holder.setText(R.id.item_content, item.content)
        AvatarLoader.loadAvatarPlain(item.photo, ivPhoto)
    }
}
