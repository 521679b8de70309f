/*
 * Binds VideoBean rows into the item_home layout: counts, description, nickname, avatar, praise
 * icon, follow button and a looping video source. It calls setUp on the player only when the URL
 * differs, and it attaches no gesture or state listeners and no poster image. The payload overload
 * handles partial rebinds: "praise" swaps only the icon and "attention" only the button's
 * visibility. The count texts therefore change only through a full bind.
 */
package com.galmenix.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.activity.AvatarLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.viewvideo.CandyVideoView
import com.galmenix.video.viewvideo.JZMediaIjk
import cn.jzvd.JZDataSource

class ProductAdapter2 : BaseAdapter<VideoBean, BaseViewHolder>(R.layout.item_home) {

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        // 头像
        val ivAvatar = holder.getView<ImageView>(R.id.item_avatar_iv)
        // 视频
        val videoView = holder.getView<CandyVideoView>(R.id.item_video)
        // 转发数
        val tvShare = holder.getView<TextView>(R.id.item_share)
        // 评论数
        val tvComment = holder.getView<TextView>(R.id.item_comment)
        // 点赞数
        val tvPraise = holder.getView<TextView>(R.id.item_praise)
        // 加关注
        val ivAttention = holder.getView<ImageView>(R.id.item_attention)
        tvComment.text = item.comment_count.toString()
        tvShare.text = item.zhuan
        tvPraise.text = item.zan.toString()
        holder.setText(R.id.item_desc, item.video_desc)
        holder.setText(R.id.item_name, item.user?.nickname)
        AvatarLoader.loadAvatar(item.user?.avatar, ivAvatar)
        // 是否点赞
        val is_dianzan = item.is_dianzan
        // 是否关注
        val is_guanzhu = item.is_guanzhu
        // 点赞逻辑
        if (is_dianzan != null && is_dianzan == 0) {
            // A value of 0 picks home_love; null or any other value, such as 1, gives home_love2.
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love, 0, 0)
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love2, 0, 0)
        }
        // 关注逻辑
        if (is_guanzhu != null && is_guanzhu == 0) {
            // Only 0 shows the follow button; null or a non-zero value hides it with GONE.
            ivAttention.visibility = View.VISIBLE
        } else {
            ivAttention.visibility = View.GONE
        }
        // The source is built on every bind and goes unused when the check below skips setUp.
        val videoSource = JZDataSource(item.video_url, "")
        videoSource.looping = true
        // setUp is skipped when the stored "URL_KEY_DEFAULT" value already equals item.video_url. It
        // runs when the map is missing or the values differ.
        if (videoView.jzDataSource?.urlsMap != null) {
            val findUrl = videoView.jzDataSource?.urlsMap?.get("URL_KEY_DEFAULT")
            if (item.video_url != findUrl) {
                videoView.setUp(videoSource, 0, JZMediaIjk::class.java)
            }
        } else {
            videoView.setUp(videoSource, 0, JZMediaIjk::class.java)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Empty payloads do nothing; otherwise only payloads[0] is compared.
        if (!payloads.isEmpty()) {
            // Both views are looked up before the branch, even when the payload matches neither
            // string.
            val tvPraise = holder.getView<TextView>(R.id.item_praise)
            val ivAttention = holder.getView<ImageView>(R.id.item_attention)
            when {
                // Only the drawable changes here; the count text keeps whatever number the last
                // full bind wrote.
                payloads[0] == "praise" -> {
                    val is_dianzan = item.is_dianzan
                    if (is_dianzan != null && is_dianzan == 0) {
                        tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love, 0, 0)
                    } else {
                        tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love2, 0, 0)
                    }
                }
                payloads[0] == "attention" -> {
                    val is_guanzhu = item.is_guanzhu
                    if (is_guanzhu != null && is_guanzhu == 0) {
                        ivAttention.visibility = View.VISIBLE
                    } else {
                        ivAttention.visibility = View.GONE
                    }
                }
            }
        }
    }

}
