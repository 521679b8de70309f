/*
 * Binds VideoBean rows of the hot list: the description, views, comment count and praise count
 * texts, a praise icon chosen from is_dianzan, and a CommonCoverVideo handed to
 * VideoPlayerHelper.playVideo. The payload overload updates only the praise icon and count and
 * leaves the player untouched.
 */
package com.galmenix.video.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.viewvideo.CommonCoverVideo
import app.activity.VideoPlayerHelper

class HotAdapter : BaseAdapter<VideoBean, BaseViewHolder>(R.layout.item_hot) {

    override fun convert(helper: BaseViewHolder, item: VideoBean) {

        helper.apply {
            setText(R.id.item_hot_title, item.video_desc)
            setText(R.id.item_play_count, item.views)
            setText(R.id.item_comment_count, item.comment_count.toString())
            setText(R.id.item_praise_count, item.zan.toString())

            val praiseTV = helper.getView<TextView>(R.id.item_praise_count)
            val videoView = helper.getView<CommonCoverVideo>(R.id.item_hot_video)


            val isLove = item.is_dianzan
            // Only is_dianzan exactly 0 gets hot_video_praise, while null or 1 gets
            // hot_video_praise2, drawn on the left. The payload overload below repeats this rule.
            if (isLove == null || isLove != 0)
                praiseTV.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.hot_video_praise2, 0, 0, 0)
            else
                praiseTV.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.hot_video_praise, 0, 0, 0)

            // playVideo runs on every full bind, with the holder's position at bind time and the
            // "HotAdapter" tag.
            VideoPlayerHelper.playVideo(context, item.video_url, item.video_img, helper.getPosition(), "HotAdapter", 5, videoView, false)
            // The click listener is replaced on each bind, and it opens fullscreen for this row's
            // own videoView.
            videoView.fullscreenButton.setOnClickListener {
                videoView.startWindowFullscreen(context, false, true)
            }

        }
    }

    override fun convert(helper: BaseViewHolder, item: VideoBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            val praiseTV = helper.getView<TextView>(R.id.item_praise_count)
            // Only the "praise" key is handled: the icon and the praise count change.
            if (payloads[0] == "praise") {

                val isLove = item.is_dianzan
                if (isLove == null || isLove != 0)
                    praiseTV.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.hot_video_praise2, 0, 0, 0)
                else
                    praiseTV.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.hot_video_praise, 0, 0, 0)
                praiseTV.text = item.zan.toString()
            }
        }
    }
}
