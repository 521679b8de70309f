/*
 * Binds a VideoBean into an item_oppo_home row with the share text, description, nickname, avatar
 * and a looping CandyVideoView whose poster is centre-cropped. It handles only full binds and has
 * no payload overload. The video state listener is copied into the view during convert, so
 * setVideoStateListener must run before rows bind if they are to report state.
 */
package com.galmenix.video.adapter

import android.widget.ImageView
import android.widget.TextView
import app.activity.AvatarLoader
import app.callback.SimpleListener
import app.callback.VideoStateListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.viewvideo.CandyVideoView
import com.galmenix.video.viewvideo.JZMediaIjk
import cn.jzvd.JZDataSource

class OppoHomeAdapter : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_oppo_home) {
    // 视频长按回调
    private var longClickListener: SimpleListener? = null
    // 视频状态回调
    private var videoStateListener: VideoStateListener? = null

    override fun convert(holder: BaseViewHolder, item: VideoBean) {

        // 头像
        val avatarIv = holder.getView<ImageView>(R.id.item_avatar_iv)
        // 视频
        val videoView = holder.getView<CandyVideoView>(R.id.item_video)
        // 转发数
        val tvShare = holder.getView<TextView>(R.id.item_share)
        tvShare.text = item.zhuan
        holder.setText(R.id.item_desc, item.video_desc)
        holder.setText(R.id.item_name, item.user?.nickname)
        AvatarLoader.loadAvatar(item.user?.avatar, avatarIv)
        // A new source is made on each bind, but it is used only when the URL check below calls
        // setUp.
        val videoSource = JZDataSource(item.video_url, "")
        videoSource.looping = true
        // setUp runs only when the view has no stored map, or when its "URL_KEY_DEFAULT" entry
        // differs from item.video_url. A recycled holder already holding this URL is left as is.
        if (videoView.jzDataSource?.urlsMap != null) {
            val findUrl = videoView.jzDataSource?.urlsMap?.get("URL_KEY_DEFAULT")
            if (item.video_url != findUrl) {
                videoView.setUp(videoSource, 0, JZMediaIjk::class.java)
            }
        } else {
            videoView.setUp(videoSource, 0, JZMediaIjk::class.java)
        }
        // A null field is passed through as is; rows bound before the setter ran keep their old
        // value until they are rebound.
        videoView.setOnVideoStateListener(videoStateListener)
        videoView.posterImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        AvatarLoader.loadAvatarPlain(item.video_img, videoView.posterImageView)
        videoView.textureViewContainer.setOnLongClickListener {
            longClickListener?.onEvent()
            // Returning false leaves the long press unconsumed.
            false
        }
    }

    // 监听视频状态
    fun setVideoStateListener(onVideoStateListener: VideoStateListener) {
        videoStateListener = onVideoStateListener
    }
}
