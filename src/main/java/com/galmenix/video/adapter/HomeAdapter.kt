/*
 * Binds a mixed list of HomeVideoEntity rows. VIDEO rows fill a CandyVideoView player and show
 * counts, icons, the avatar and the poster. AD rows host the entity's express ad view. A full bind
 * runs convert, while a partial change that carries a payload key runs the payload overload, which
 * only refreshes the praise, attention or comment widgets. Host code installs the praise,
 * long-click and video-state listeners through the setters. The first two are read when an event
 * fires, and the state listener is read when a row is bound.
 */
package com.galmenix.video.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.HomeVideoEntity
import com.galmenix.video.viewvideo.CandyVideoView
import com.galmenix.video.viewvideo.HeartFrameLayout
import com.galmenix.video.viewvideo.JZMediaIjk
import cn.jzvd.JZDataSource
import app.callback.IndexListener
import app.callback.SimpleListener
import app.callback.TouchListener
import app.callback.ViewCallback
import app.callback.VideoStateListener
import app.activity.AvatarLoader

class HomeAdapter(data: MutableList<HomeVideoEntity>) : BaseMultiItemQuickAdapter<HomeVideoEntity, BaseViewHolder>(data) {

    /**
     * View type VIDEO binds a video row and view type AD binds an ad row. Any other type returned
     * by an entity is bound by neither branch.
     */
    init {
        addItemType(HomeVideoEntity.VIDEO, R.layout.item_home)
        addItemType(HomeVideoEntity.AD, R.layout.item_home_ad)
    }

    override fun convert(helper: BaseViewHolder, item: HomeVideoEntity) {
        when (helper.getItemViewType()) {
            HomeVideoEntity.VIDEO -> {
                val videoBean = item.videoBean
                //头像
                val avatarIv = helper.getView<ImageView>(R.id.item_avatar_iv)
                //视频
                val videoView = helper.getView<CandyVideoView>(R.id.item_video)
                //分享
                val shareTV = helper.getView<TextView>(R.id.item_share)
                //评论
                val commentTV = helper.getView<TextView>(R.id.item_comment)
                //点赞
                val praiseTV = helper.getView<TextView>(R.id.item_praise)
                val attentionIv = helper.getView<ImageView>(R.id.item_attention)
                //双击点赞的容器
                val contentFL = helper.getView<HeartFrameLayout>(R.id.item_content)

                // Both flags are nullable Ints, and a null videoBean gives null for each, which
                // falls into the non-zero branches below.
                val isLove = videoBean?.is_dianzan
                val isAttention = videoBean?.is_guanzhu

                // Only is_guanzhu exactly 0 shows the attention icon, and 1 or null hides it.
                if (isAttention == 0) {
                    attentionIv.visibility = View.VISIBLE
                } else
                    attentionIv.visibility = View.GONE

                // Only is_dianzan exactly 0 gets home_love, while null or 1 gets home_love2. The
                // payload overload repeats this rule, so the two must change together.
                if (isLove == null || isLove != 0) {
                    praiseTV.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love2, 0, 0)
                } else {
                    praiseTV.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love, 0, 0)
                }
                commentTV.text = videoBean?.comment_count.toString()

                shareTV.text = videoBean?.zhuan

                praiseTV.text = videoBean?.zan.toString()

                helper.setText(R.id.item_desc, videoBean?.video_desc)

                helper.setText(R.id.item_name, videoBean?.user?.nickname)

                AvatarLoader.loadAvatar(videoBean?.user?.avatar, avatarIv)
                // A recycled holder still carries the data source of the row it showed before, and
                // the default entry of its urlsMap is compared with the new url.
                val lastDataSource = videoView.jzDataSource
                val lastMap = lastDataSource?.urlsMap
                val videoData = JZDataSource(videoBean?.video_url, "")
                // only set up the player again when the video url has changed
                if (null != lastMap) {
                    if (videoBean?.video_url != lastMap["URL_KEY_DEFAULT"])
                        videoView.setUp(videoData, 0, JZMediaIjk::class.java)
                } else
                    videoView.setUp(videoData, 0, JZMediaIjk::class.java)
                // The field's current value is passed, so a listener set after this row was bound
                // reaches it only on its next bind.
                videoView.setOnVideoStateListener(videoStateListener)
                val ivCover = videoView.posterImageView
                ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
                AvatarLoader.loadAvatarPlain(videoBean?.video_img, videoView.posterImageView)

                // The lambda reads videoLongClickListener when the long click happens, so a
                // listener set later still applies, and returning false leaves the long click
                // unconsumed.
                videoView.textureViewContainer.setOnLongClickListener {
                    videoLongClickListener?.run {
                        onEvent()
                    }
                    false
                }
                contentFL.setOnDoubleClickListener(object : ViewCallback {
                    override fun onView(view: View) {
                        praiseClickListener?.run {
                            // The position is read when the double click happens, not at bind
                            // time, so it follows the holder if rows move.
                            onIndexSelected(helper.getPosition())
                        }
                    }
                })
                // A double tap on the video shows a heart at the touch point and then reports the
                // same position as the container's double click.
                videoView.setOnVideoDoubleClickListener(VideoDoubleClickListener(contentFL, this, helper))
            }
            HomeVideoEntity.AD -> {
                val contentFL = helper.getView<HeartFrameLayout>(R.id.item_content)
                // Clearing first keeps a recycled container from stacking the previous row's ad
                // view under the new one.
                contentFL.removeAllViews()
                contentFL.addView(item.ad?.getExpressAdView())
            }
        }
    }

    /**
     * Only payloads[0] is inspected, and its keys must match what callers pass when notifying a
     * change. The video setup is never rerun here, and the "praise" key updates the icon and the
     * count.
     */
    override fun convert(holder: BaseViewHolder, item: HomeVideoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        when (holder.itemViewType) {
            HomeVideoEntity.VIDEO -> {
                if (payloads.isNotEmpty()) {
                    val videoBean = item.videoBean
                    // Keys other than these three leave the row unchanged.
                    when (payloads[0]) {
                        "praise" -> {
                            val praiseTV = holder.getView<TextView>(R.id.item_praise)
                            val isLove = videoBean?.is_dianzan
                            if (isLove == null || isLove != 0) {
                                praiseTV.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love2, 0, 0)
                            } else {
                                praiseTV.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_love, 0, 0)
                            }
                            praiseTV.text = videoBean?.zan.toString()
                        }
                        "attention" -> {
                            val attentionIv = holder.getView<ImageView>(R.id.item_attention)
                            val isAttention = videoBean?.is_guanzhu
                            if (isAttention == 0) {
                                attentionIv.visibility = View.VISIBLE
                            } else {
                                attentionIv.visibility = View.GONE
                            }
                        }
                        "comment" -> {
                            val commentTV = holder.getView<TextView>(R.id.item_comment)
                            commentTV.text = videoBean?.comment_count.toString()
                        }
                    }
                }
            }
        }


    }

    /**
     * 双击点赞
     */
    private class VideoDoubleClickListener(private val heartContent: HeartFrameLayout, private val adapter: HomeAdapter, private val holder: BaseViewHolder) : TouchListener {

        /**
         * heartContent gets the raw MotionEvent, so the heart appears where the finger landed.
         */
        override fun onTouch(e: MotionEvent) {
            heartContent.showHeart(e)
            adapter.praiseClickListener?.run {
                onIndexSelected(holder.getPosition())
            }

        }
    }

    /**
     * 点赞监听
     */
    private var praiseClickListener: IndexListener? = null

    /**
     * 设置点赞监听
     */
    fun setPraiseClickListener(onPraiseClickListener: IndexListener) {
        // The listener is looked up at event time, so calling this after rows are bound still
        // affects them.
        this.praiseClickListener = onPraiseClickListener
    }

    /**
     * 视频长按监听
     */
    private var videoLongClickListener: SimpleListener? = null

    /**
     * 设置视频长按监听
     */
    fun setVideoLongClickListener(onVideoLongClickListener: SimpleListener) {
        this.videoLongClickListener = onVideoLongClickListener
    }

    /**
     * 视频播放状态监听
     */
    private var videoStateListener: VideoStateListener? = null

    /**
     * 设置视频播放状态监听
     */
    fun setVideoStateListener(onVideoStateListener: VideoStateListener) {
        // Rows already bound keep the listener they were given in convert until they are bound
        // again.
        this.videoStateListener = onVideoStateListener
    }
}
