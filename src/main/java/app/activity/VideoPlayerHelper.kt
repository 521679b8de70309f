/*
 * Configures GSY list-style video players and passes their state changes to an optional
 * VideoStateListener. playVideo is the callback-free form of playVideoWithCallback. That method
 * builds a cover image, applies a fixed set of builder options to the given player and sends each
 * state change through dispatchPlayerState. stopFirstVideo acts on the first attached row of a
 * RecyclerView.
 */
package app.activity

import android.content.Context
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.callback.VideoStateListener
import com.galmenix.video.R
import com.galmenix.video.viewvideo.CandyVideoView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

object VideoPlayerHelper {

    /**
     * 启动视频播放，不绑定状态回调
     */
    fun playVideo(
        context: Context,
        videoUrl: String?,
        coverUrl: String?,
        position: Int,
        tag: String,
        roundRadius: Int,
        standardGSYVideoPlayer: StandardGSYVideoPlayer,
        loopSingle: Boolean,
    ) {
        playVideoWithCallback(context, videoUrl, coverUrl, position, tag, roundRadius, standardGSYVideoPlayer, loopSingle, null)
    }

    fun playVideoWithCallback(
        context: Context,
        videoUrl: String?,
        coverUrl: String?,
        position: Int,
        tag: String,
        roundRadius: Int,
        standardGSYVideoPlayer: StandardGSYVideoPlayer,
        loopSingle: Boolean,
        callback: VideoStateListener?
    ) {
        val builder = GSYVideoOptionBuilder()
        val coverImage = ImageView(context)
        // A radius of 0 selects the plain loader. Any other value, negative included, goes to the
        // rounded loader as the radius.
        if (roundRadius == 0) {
            AvatarLoader.loadAvatarPlain(coverUrl, coverImage)
        } else {
            AvatarLoader.loadRoundedAvatar(coverUrl, roundRadius, coverImage)
        }
        builder.setIsTouchWiget(false)
            .setThumbImageView(coverImage)
            .setUrl(videoUrl?.trim())
            .setVideoTitle("")
            .setCacheWithPlay(false)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setPlayTag(tag)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setPlayPosition(position)
            .setLooping(loopSingle)
            .setGSYStateUiListener { state: Int ->
                dispatchPlayerState(callback, state)
            }
            .build(standardGSYVideoPlayer)

        // 隐藏标题和返回按钮
        standardGSYVideoPlayer.titleTextView.isVisible = false
        standardGSYVideoPlayer.backButton.isVisible = false
    }

    /**
     * 处理列表第一项中的视频
     */
    fun stopFirstVideo(view: RecyclerView) {
        // getChildAt(0) is the first child currently attached to the RecyclerView, which is not
        // always adapter item 0. An empty list, or a row without item_video, results in nothing
        // happening.
        if (view.getChildAt(0) == null) {
            return
        }

        view.getChildAt(0)?.findViewById<CandyVideoView>(R.id.item_video)?.startVideoAfterPreloading()
    }

    /**
     * 派发播放器状态
     */
    private fun dispatchPlayerState(callback: VideoStateListener?, state: Int) {
        // Only states 2, 5, 6 and 7 reach the callback, and 5 and 7 both map to onPaused. Other
        // states are ignored.
        when (state) {
            GSYBaseVideoPlayer.CURRENT_STATE_PLAYING -> callback?.onPlaying("")
            GSYBaseVideoPlayer.CURRENT_STATE_PAUSE -> callback?.onPaused()
            6 -> callback?.onCompleted()
            GSYBaseVideoPlayer.CURRENT_STATE_ERROR -> callback?.onPaused()
        }
    }

}
