/*
 * Binds each VideoBean into an item_oppo_hot row: it sets the title and play count text, then
 * hands the URL, cover image, holder position, the tag "HotAdapter", 5 and false to
 * VideoPlayerHelper.playVideo with the CommonCoverVideo.
 */
package com.galmenix.video.adapter

import app.activity.VideoPlayerHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.viewvideo.CommonCoverVideo

class OppoHotAdapter : BaseAdapter<VideoBean, BaseViewHolder>(R.layout.item_oppo_hot) {

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        holder.setText(R.id.item_hot_title, item.video_desc)
        holder.setText(R.id.item_play_count, item.views)
        // 视频
        val videoView = holder.getView<CommonCoverVideo>(R.id.item_hot_video)
        VideoPlayerHelper.playVideo(
                context,
                item.video_url,
                item.video_img,
                holder.position,
                "HotAdapter",
                5,
                videoView,
                false
        )
        // Each bind replaces this listener, which calls startWindowFullscreen on this row's player
        // with the adapter context.
        videoView.fullscreenButton.setOnClickListener { videoView.startWindowFullscreen(context, false, true) }
    }

}
