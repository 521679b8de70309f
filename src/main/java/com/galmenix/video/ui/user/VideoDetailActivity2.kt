/*
 * Plays a vertically paged list of videos that come in the launch intent, starting at a given
 * index. readIntent copies the list, builds the pager and queues every video URL for preloading.
 * setupAdapter creates the preloader and connects the item buttons to follow, praise, profile,
 * comment and share actions. Praise and follow results come back as LiveEventBus events, which
 * patch the matching item and refresh it with a payload. Static Jzvd calls tie playback to back
 * presses and to the activity lifecycle.
 */
package com.galmenix.video.ui.user

import android.os.Bundle
import androidx.recyclerview.widget.OrientationHelper
import cn.jzvd.Jzvd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.ProductAdapter2
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.ActivityVideoDetailBinding
import com.galmenix.video.ui.home.CommentFragment
import com.galmenix.video.viewmodel.VideoDetailViewModel
import com.galmenix.video.viewvideo.ViewPagerLayoutManager
import com.galmenix.video.viewvideo.cache.VideoPreLoadFuture
import common.util.Logger
import app.settings.AppConfig
import app.activity.ActivityNavigator
import app.activity.DialogHelper
import app.activity.VideoPlayerHelper
import app.callback.OnViewPagerListener

class VideoDetailActivity2 : BaseBindingActivity<VideoDetailViewModel, ActivityVideoDetailBinding>() {

    private var layoutManager: ViewPagerLayoutManager? = null
    /**
     * Page to open first, read from the intent's "index" extra, which defaults to 0.
     */
    private var currentIndex = 0
    /**
     * Last page the pager reported as selected; it is used to skip repeated selections and to tell
     * whether a released page was the current one.
     */
    private var currentPosition = 0
    private var preLoadFuture: VideoPreLoadFuture? = null
    private val productAdapter by lazy { ProductAdapter2() }
    private val videoList: MutableList<VideoBean> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_video_detail

    override fun readIntent() {
        val bundle = intent.extras
        if (bundle != null) {
            val list = bundle.getParcelableArrayList<VideoBean>("videos")
            Logger.log("list:${list?.size}")
            videoList.addAll(bundle.getParcelableArrayList("videos")!!)
            currentIndex = bundle.getInt("index", 0)
            setupViewPager()
            // The !! throws if any video has a null video_url. preLoadFuture is only set in
            // setupAdapter, so if that has not run yet, the ?. call skips adding the URLs.
            val urlList = videoList.map { it.video_url!! }
            preLoadFuture?.addUrls(urlList)
        }
        observeEvents()
    }

    override fun setupAdapter(savedInstanceState: Bundle?) {
        super.setupAdapter(savedInstanceState)
        preLoadFuture = VideoPreLoadFuture(this, "HomeFragment")
        productAdapter.addChildClickViewIds(R.id.item_attention, R.id.item_praise, R.id.item_comment, R.id.item_avatar_fl, R.id.item_share)
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            val videoBean = adapter.data[position] as VideoBean
            val id = videoBean.id
            val avatar = videoBean.user?.avatar
            val nickname = videoBean.user?.nickname
            when (view.id) {
                R.id.item_attention -> {
                    // Following needs a logged-in user, otherwise the login flow starts instead.
                    // The position is passed along so the result event can update the same item.
                    if (AppConfig.loginLiveData.value == true) {
                        viewModel.followUser(videoBean.user_id ?: "", position)
                    } else {
                        ActivityNavigator.startLoginFlow()
                    }
                }
                R.id.item_avatar_fl -> {
                    val bundle = Bundle()
                    bundle.putString("userId", videoBean.user_id)
                    ActivityNavigator.launchActivityWithBundle(UserActivity::class.java, bundle)
                }
                R.id.item_praise -> {
                    if (AppConfig.loginLiveData.value == true) {
                        // Same login rule as following; a null id is sent as an empty string.
                        viewModel.praiseVideo(id ?: "", position)
                    } else {
                        ActivityNavigator.startLoginFlow()
                    }
                }
                R.id.item_comment -> {
                    // Null ids and user fields become empty strings before they reach the comment
                    // sheet.
                    CommentFragment.show(id ?: "", avatar ?: "", nickname ?: "", position)
                }
                R.id.item_share -> {
                    val info = videoBean.share_info
                    DialogHelper.showShareDialog(
                        info?.title ?: "",
                        info?.desc ?: "",
                        info?.image ?: "",
                        info?.link ?: "",
                        null
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // When Jzvd handles the press it returns true, and the activity stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    private fun observeEvents() {
        // e.position indexes straight into the adapter data, so it must match the position given
        // to praiseVideo or followUser. selected true stores 1 and false stores 0. The "praise"
        // and "attention" payloads let the adapter rebind only that part of the item.
        LiveEventBus.get("VIDEODETAILPRAISEEVENT", ItemUpdateEvent::class.java).observe(this) { e ->
            val v = productAdapter.data[e.position]
            v.is_dianzan = if (!e.selected) 0 else 1
            productAdapter.data[e.position] = v
            productAdapter.notifyItemChanged(e.position, "praise")
        }
        LiveEventBus.get("VIDEODETAILATTENTIONEVENT", ItemUpdateEvent::class.java).observe(this) { e ->
            val v = productAdapter.data[e.position]
            v.is_guanzhu = if (!e.selected) 0 else 1
            productAdapter.data[e.position] = v
            productAdapter.notifyItemChanged(e.position, "attention")
        }
    }

    private fun setupViewPager() {
        layoutManager = ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)
        productAdapter.addData(videoList)
        mBinding.videoList.setLayoutManager(layoutManager)
        mBinding.videoList.setAdapter(productAdapter)

        layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageSelected(position: Int, isLast: Boolean) {
                // A repeated callback for the current page does nothing. Otherwise the playing
                // video is stopped before the new position is recorded.
                if (currentPosition == position) return
                VideoPlayerHelper.stopFirstVideo(mBinding.videoList)
                currentPosition = position
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // All players are released only when the current page is the one released, so
                // recycling a neighbouring page leaves playback running.
                if (currentPosition == position) {
                    Jzvd.releaseAllVideos()
                }
            }

            override fun onInitComplete() {
                VideoPlayerHelper.stopFirstVideo(mBinding.videoList)
            }
        })
        // Jumps to the chosen video. For example, index 3 opens the pager on the fourth item.
        layoutManager?.scrollToPosition(currentIndex)
    }
}
