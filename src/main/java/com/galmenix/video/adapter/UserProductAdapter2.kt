/*
 * Shows each VideoBean as a rounded thumbnail with its zan count. A tap opens VideoDetailActivity2
 * with the full list and the tapped position, so the detail screen gets every video the adapter
 * holds.
 */
package com.galmenix.video.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.ui.user.VideoDetailActivity2
import app.activity.ActivityNavigator
import app.activity.AvatarLoader

class UserProductAdapter2 : BaseAdapter<VideoBean, BaseViewHolder>(R.layout.item_user_product) {

    /**
     * The data is copied into a fresh ArrayList because putParcelableArrayList takes one;
     * holder.position is read when the row is clicked, so it reflects the row's position at that
     * moment.
     */
    private fun openVideoDetail(
        adapter: UserProductAdapter2,
        holder: BaseViewHolder,
        v: View?
    ) {
        val bundle = Bundle()
        val list = ArrayList<VideoBean>()
        list.addAll(adapter.data)
        bundle.putParcelableArrayList("videos", list)
        bundle.putInt("index", holder.position)
        ActivityNavigator.launchActivityWithBundle(
            VideoDetailActivity2::class.java,
            bundle
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: VideoBean
    ) {
        val photoIv = holder.getView<ImageView>(R.id.item_photo)
        holder.setText(R.id.item_praise_count, item.zan.toString())

        AvatarLoader.loadRoundedAvatar(item.video_img, 5, photoIv)

        holder.itemView.setOnClickListener { v ->
            openVideoDetail(this, holder, v)
        }
    }

}
