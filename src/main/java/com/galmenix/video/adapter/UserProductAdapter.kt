/*
 * Binds each LikeBean to a thumbnail cell with its like count, and on tap opens
 * VideoDetailActivity with the whole list and the tapped index.
 */
package com.galmenix.video.adapter

import android.os.Bundle
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.LikeBean
import com.galmenix.video.ui.user.VideoDetailActivity

import app.activity.ActivityNavigator
import app.activity.AvatarLoader

import java.util.ArrayList

class UserProductAdapter : BaseQuickAdapter<LikeBean, BaseViewHolder>(R.layout.item_user_product, null) {
    override fun convert(holder: BaseViewHolder, item: LikeBean) {
        val photo = holder.getView<ImageView>(R.id.item_photo)
        holder.setText(R.id.item_praise_count, item.video?.zan)
        AvatarLoader.loadAvatarPlain(item.video?.video_img, photo)
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            val data = ArrayList<LikeBean>()
            // The list is copied when the cell is tapped, not at bind time, into an ArrayList as
            // putParcelableArrayList needs; holder.position is likewise read at tap time.
            data.addAll(this.data)
            bundle.putParcelableArrayList("videos", data)
            bundle.putInt("index", holder.position)
            ActivityNavigator.launchActivityWithBundle(VideoDetailActivity::class.java, bundle)
        }
    }
}
