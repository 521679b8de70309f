/*
 * Binds each VideoBean into an item_home row: avatar, nickname, counts, praise icon, follow button
 * and a looping CandyVideoView with a poster. Full binds go through convert(holder, item).
 * notifyItemChanged with a "comment", "praise" or "attention" payload reaches the payload
 * overload, which rewrites only that part of the row. The setters fill three listener fields that
 * the bound views use. The praise and long-press listeners are read when the gesture fires, but
 * the state listener is handed to the view at bind time, so set it before rows bind.
 */
package com.galmenix.video.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.activity.AvatarLoader
import app.callback.IndexListener
import app.callback.SimpleListener
import app.callback.TouchListener
import app.callback.ViewCallback
import app.callback.VideoStateListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.viewvideo.CandyVideoView
import com.galmenix.video.viewvideo.HeartFrameLayout
import com.galmenix.video.viewvideo.JZMediaIjk
import cn.jzvd.JZDataSource

class MiHomeAdapter : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_home) {
    // 点赞回调
    private var praiseListener: IndexListener? = null
    // 视频长按回调
    private var longClickListener: SimpleListener? = null
    // 视频状态回调
    private var videoStateListener: VideoStateListener? = null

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
        // 双击点赞
        val videoContent = holder.getView<HeartFrameLayout>(R.id.item_content)

        // 是否点赞
        val is_dianzan = item.is_dianzan
        // 是否关注
        val is_guanzhu = item.is_guanzhu
        // 关注逻辑
        if (is_guanzhu != null && is_guanzhu == 0) {
            // Only an explicit 0 shows the follow button; null or any other value, such as 1,
            // hides it with GONE so it takes no space.
            ivAttention.visibility = View.VISIBLE
        } else {
            ivAttention.visibility = View.GONE
        }
        // 点赞逻辑
        if (is_dianzan != null && is_dianzan == 0) {
            // An is_dianzan of 0 picks home_love; null or any non-zero value, such as 1, falls
            // through to home_love2.
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love, 0, 0)
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love2, 0, 0)
        }
        tvComment.text = item.comment_count.toString()
        tvShare.text = item.zhuan
        tvPraise.text = item.zan.toString()
        holder.setText(R.id.item_desc, item.video_desc)
        holder.setText(R.id.item_name, item.user?.nickname)
        AvatarLoader.loadAvatar(item.user?.avatar, ivAvatar)
        // A fresh source with an empty title is built on every bind, but it reaches the view only
        // when the URL check below calls setUp.
        val videoSource = JZDataSource(item.video_url, "")
        videoSource.looping = true
        // setUp is called only when the view has no stored map, or when the value under
        // "URL_KEY_DEFAULT" differs from item.video_url. Rebinding the same URL into a recycled
        // holder therefore skips setUp.
        if (videoView.jzDataSource?.urlsMap != null) {
            val findUrl = videoView.jzDataSource?.urlsMap?.get("URL_KEY_DEFAULT")
            if (item.video_url != findUrl) {
                videoView.setUp(videoSource, 0, JZMediaIjk::class.java)
            }
        } else {
            videoView.setUp(videoSource, 0, JZMediaIjk::class.java)
        }
        // Set on every bind so a recycled holder picks up the current field value, even if that
        // value is null.
        videoView.setOnVideoStateListener(videoStateListener)
        videoView.posterImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The poster is reloaded on every bind, even when setUp was skipped.
        AvatarLoader.loadAvatarPlain(item.video_img, videoView.posterImageView)
        // Returning false leaves the long press unconsumed by this listener.
        videoView.textureViewContainer.setOnLongClickListener {
            longClickListener?.onEvent()
            false
        }
        //点赞
        videoContent.setOnDoubleClickListener(object : ViewCallback {
            override fun onView(view: View) {
                // holder.position is read when the gesture fires, so it reflects where the holder
                // sits then, not where it was bound.
                praiseListener?.onIndexSelected(holder.position)
            }
        })
        videoView.setOnVideoDoubleClickListener(object : TouchListener {
            override fun onTouch(event: MotionEvent) {
                // Video double-taps pass the MotionEvent to showHeart and then report the same
                // index as the container path.
                videoContent.showHeart(event)
                praiseListener?.onIndexSelected(holder.position)
            }
        })
    }

    /**
     * An empty list does nothing here; otherwise only payloads[0] is checked, and any other string
     * leaves the row unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: VideoBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (!payloads.isEmpty()) {
            when {
                // A "comment" payload rewrites only the count text; the icon, video and listeners
                // stay as the last full bind set them.
                payloads[0] == "comment" -> {
                    val tvComment = holder.getView<TextView>(R.id.item_comment)
                    tvComment.text = item.comment_count.toString()
                }
                // The "praise" branch changes the icon and the count text in item_praise.
                payloads[0] == "praise" -> {
                    val tvPraise = holder.getView<TextView>(R.id.item_praise)
                    val is_dianzan = item.is_dianzan
                    if (is_dianzan != null && is_dianzan == 0) {
                        tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love, 0, 0)
                    } else {
                        tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love2, 0, 0)
                    }
                    tvPraise.text = item.zan.toString()
                }
                payloads[0] == "attention" -> {
                    val ivAttention = holder.getView<ImageView>(R.id.item_attention)
                    val is_guanzhu = item.is_guanzhu
                    // This uses the same rule as the full bind: only 0 shows the follow button.
                    if (is_guanzhu != null && is_guanzhu == 0) {
                        ivAttention.visibility = View.VISIBLE
                    } else {
                        ivAttention.visibility = View.GONE
                    }
                }
            }
        }
    }

    // 点赞
    fun setPraiseClickListener(onPraiseClickListener: IndexListener) {
        // The lambdas read this field later, so rows bound before this call also use the new
        // listener.
        praiseListener = onPraiseClickListener
    }

    // 视频长按
    fun setVideoLongClickListener(onVideoLongClickListener: SimpleListener) {
        longClickListener = onVideoLongClickListener
    }

    // 监听视频状态
    fun setVideoStateListener(onVideoStateListener: VideoStateListener) {
        // Rows already bound keep the old value until they are rebound.
        videoStateListener = onVideoStateListener
    }
}
