/*
 * Extends the GSY standard player with a cover image in thumbImage, loaded from a URL through
 * Glide or set from a drawable resource. A default resource serves as placeholder and error image.
 * The cover's container is hidden only by direct assignment in the surface callbacks, because
 * setViewShowState discards any request to hide it. The cover source is remembered so that the
 * fullscreen copy made by startWindowFullscreen shows the same cover. clearFullscreenLayout leaves
 * fullscreen by restoring orientation and calling backToNormal, delayed by the orientation
 * helper's result when the full animation is on.
 */
package com.galmenix.video.viewvideo

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.galmenix.video.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CommonCoverVideo : StandardGSYVideoPlayer {
    private var thumbImage: ImageView? = null

    private var mDefaultRes: Int = 0

    /**
     * Cover sources kept for startWindowFullscreen; a non-null URL wins over the resource id, and
     * 0 means no resource.
     */
    private var coverUrl: String? = null

    private var coverResId: Int = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_video_cover
    }

    override fun init(context: Context) {
        super.init(context)
        thumbImage = findViewById<View>(R.id.thumbImage) as ImageView
        // A state of -1, normal or error shows the cover container; any other state leaves it as
        // the layout set it.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout?.visibility = VISIBLE
        }
    }

    fun loadCover(url: String?, res: Int) {
        coverUrl = url
        mDefaultRes = res
        // Bound to the application context, so the request is not tied to the hosting activity's
        // lifecycle; frame takes microseconds, so for a video URL the cover is the frame at one
        // second.
        Glide.with(
            context.applicationContext
        ).setDefaultRequestOptions(RequestOptions().frame(1000000L).centerCrop().error(res).placeholder(res))
            .load(url).into(thumbImage!!)
    }

    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // With the texture renderer the cover is left for onSurfaceUpdated to hide.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout?.visibility == VISIBLE) {
                mThumbImageViewLayout?.visibility = INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout?.visibility == VISIBLE) {
            mThumbImageViewLayout?.visibility = INVISIBLE
        }
    }

    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        val sf = from as CommonCoverVideo
        val st = to as CommonCoverVideo
        // Copies the animation flag so the fullscreen copy animates the same way; both players
        // must be CommonCoverVideo for the casts to succeed.
        st.mShowFullAnimation = sf.mShowFullAnimation
    }

    override fun showSmallVideo(
        size: Point,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val sampleVideo = super.showSmallVideo(size, actionBar, statusBar) as CommonCoverVideo
        // The floating small window has its start button hidden and the reference dropped.
        sampleVideo.mStartButton.visibility = GONE
        sampleVideo.mStartButton = null
        return sampleVideo
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val gsyBaseVideoPlayer: CommonCoverVideo =
            super.startWindowFullscreen(context, actionBar, statusBar) as CommonCoverVideo
        // With neither a URL nor a non-zero resource id, the copy keeps its layout's default
        // thumbnail.
        if (coverUrl != null) {
            gsyBaseVideoPlayer.loadCover(coverUrl!!, mDefaultRes)
        } else if (coverResId != 0) {
            gsyBaseVideoPlayer.showCoverResource(coverResId, mDefaultRes)
        }
        return gsyBaseVideoPlayer
    }

    override fun clearFullscreenLayout() {
        // A request to leave before the enter animation has finished is ignored.
        if (!mFullAnimEnd) {
            return
        }
        mIfCurrentIsFullscreen = false

        // backToProtVideo returns the wait in milliseconds for the orientation change; for
        // example, 500 schedules backToNormal 500 ms later unless mShowFullAnimation is false.
        var delay = if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo()
        } else 0

        if (mOrientationUtils != null) {
            // The orientation helper is disabled, released and dropped, so nothing after this
            // point refers to it.
            mOrientationUtils.setEnable(false)
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener()
                mOrientationUtils = null
            }
        }

        if (!mShowFullAnimation) {
            delay = 0
        }
        val vp =
            CommonUtil.scanForActivity(context)
                .findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        // The fullscreen player, if still attached under fullId, is marked non-fullscreen before
        // backToNormal runs.
        val oldF1 = vp.findViewById<View>(fullId)
        if (oldF1 != null) {
            val gsyVideoPlayer = oldF1 as CommonCoverVideo
            gsyVideoPlayer.mIfCurrentIsFullscreen = false
        }
        if (delay == 0) {
            backToNormal()
        } else {
            postDelayed({
                backToNormal()
            }, delay.toLong())
        }
    }

    fun setMDefaultRes(res: Int) {
        mDefaultRes = res
    }

    fun getMDefaultRes() = mDefaultRes

    fun showCoverResource(id: Int, res: Int) {
        coverResId = id
        mDefaultRes = res
        thumbImage?.setImageResource(id)
    }

    override fun setViewShowState(view: View, visibility: Int) {
        // Making the cover container visible passes through; any other visibility for it is
        // discarded.
        if (view === mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }
}
