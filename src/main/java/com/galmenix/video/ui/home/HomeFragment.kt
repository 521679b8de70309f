/*
 * Drives the home tab's vertical, page-by-page video feed. A RecyclerView paged by
 * ViewPagerLayoutManager shows HomeAdapter items, and each page change stops the previous player
 * and records the current video. Near the end of the list it requests more videos and draw-feed
 * ads, which are spliced into the list. A progress bar measures watch time: whenever it reports
 * onStart for a logged-in, visible user, it spawns a floating coin, credits peas through the view
 * model and advances watchCount, and past five it swaps the progress area for a reward-ad entry.
 * Item taps and bus events route to the view model, the login flow or in-place adapter updates.
 */
package com.galmenix.video.ui.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.HomeAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.HomeCoinBean
import com.galmenix.video.bean.HomeVideoEntity
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.FragmentHomeBinding
import com.galmenix.video.ui.user.GuideLoginActivity
import com.galmenix.video.ui.user.UserActivity
import com.galmenix.video.viewmodel.HomeViewModel
import com.galmenix.video.viewvideo.ViewPagerLayoutManager
import com.galmenix.video.viewvideo.cache.VideoPreLoadFuture
import com.umeng.analytics.MobclickAgent
import lib.common.android.util.DpUtils
import common.util.Logger
import app.settings.AppConfig
import app.callback.ActionListener
import app.callback.DownloadListener
import app.callback.IndexListener
import app.callback.OnViewPagerListener
import app.callback.SimpleListener
import app.callback.HomeAdListener
import app.callback.TTAdListener
import app.callback.VideoCompleteListener
import app.callback.VideoStateListener
import app.activity.ActivityNavigator
import app.activity.AdVideoManager
import app.activity.AppLauncher
import app.activity.AvatarLoader
import app.activity.CommonUtils
import app.activity.DialogHelper
import app.activity.PreferenceDelegate
import app.activity.VideoPlayerHelper
import java.util.ArrayList

class HomeFragment : BaseBindingFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * Built on first access from a mutable copy of the view model's current homeVideos value, or
     * an empty list when it has none. Later pages and ads are added in place, so adapter.data
     * positions are the indexes used by page callbacks and bus events.
     */
    private val adapter: HomeAdapter by lazy { HomeAdapter((viewModel.homeVideos.value ?: listOf()).toMutableList()) }
    /**
     * Position of the page the pager last selected. It starts at 0 and is compared with new
     * positions so that selecting the same page again is ignored.
     */
    private var currentIndex = 0
    private var layoutManager: ViewPagerLayoutManager? = null
    /**
     * Count of watch-progress cycles in the current round of five, backed by PreferenceDelegate
     * under the key watch_count with default 1. Values above 5 mean the reward-ad entry is showing
     * instead of the progress area, until a tap on adImage sets it back to 1.
     */
    private var watchCount: Int by PreferenceDelegate("watch_count", 1)

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Sets the coin button's background to a frame animation and loops it. The cast requires
     * R.drawable.home_coin_click to inflate to an AnimationDrawable, otherwise it throws
     * ClassCastException.
     */
    private fun startCoinBackgroundAnimation() {
        mBinding.coinClickImage.setBackgroundResource(R.drawable.home_coin_click)
        val animationDrawable = mBinding.coinClickImage.background as AnimationDrawable
        animationDrawable.isOneShot = false
        animationDrawable.start()
    }

    /**
     * Registers the watch-progress listener and then sets the initial UI from watchCount, so a
     * value carried over from earlier shows either the reward-ad entry or the n/5 counter right
     * away.
     */
    private fun initProgress() {
        val progressBar = mBinding.progressBar
        progressBar.setOnProgressListener(object : DownloadListener {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onStart() {
                Logger.log("initProgress")
                // Only logged-in users earn coins. A user known to be logged out (value false)
                // gets the login dialog instead, and a null login value leads to neither.
                if (AppConfig.loginLiveData.value == true) {
                    // isVisible is this fragment's own flag, set from onHiddenChanged, so no coins
                    // are granted while the tab is hidden.
                    if (isVisible) {
                        progressBar.startProgress(0)
                        showCoinAnimation()
                        // Example: watchCount 3 becomes 4 and the indicator shows 4/5. From 5 it
                        // becomes 6, which posts 6/5 and then 1/5 in the branch below.
                        watchCount++
                        viewModel.pageIndicator.postValue("$watchCount/5")
                        // Sixth cycle: vibrate, hide the progress frame and counter, show the ad
                        // image with its tip text, and stop the bar so no more cycles run until
                        // adImage is tapped.
                        if (watchCount > 5) {
                            viewModel.pageIndicator.postValue("1/5")
                            AppLauncher.vibrate(progressBar.context)
                            // View changes are posted to the UI thread. If the fragment has no
                            // activity they are skipped, but the bar is still stopped below.
                            activity?.runOnUiThread {

                                mBinding.adImage.visibility = View.VISIBLE
                                mBinding.progressFrame.visibility = View.GONE
                                mBinding.textView.visibility = View.GONE
                                mBinding.adTipsText.visibility = View.VISIBLE
                                if (AppConfig.loginLiveData.value == true) {
                                    mBinding.adTipsText.text = "点击领红包"
                                } else {
                                    mBinding.adTipsText.text = "登录领现金红包"
                                }
                            }
                            progressBar.stopProgress()
                        }
                    }
                } else {
                    if (isVisible && AppConfig.loginLiveData.value == false) {
                        viewModel.showLoginDialog()
                    }
                }
            }

            override fun onProgress(overallProgress: Int) {

            }

            override fun onFinish() {

            }
        })
        // Same state split as the listener: above 5 the reward-ad entry is shown and the bar is
        // stopped, otherwise the n/5 counter is shown, e.g. a watchCount of 2 shows 2/5.
        if (watchCount > 5) {
            mBinding.adImage.visibility = View.VISIBLE
            mBinding.progressFrame.visibility = View.GONE
            mBinding.textView.visibility = View.GONE
            mBinding.adTipsText.visibility = View.VISIBLE
            mBinding.textView.text = "1/5"
            if (AppConfig.loginLiveData.value == true) {
                mBinding.adTipsText.text = "点击领红包"
            } else {
                mBinding.adTipsText.text = "登录领现金红包"
            }
            progressBar.stopProgress()
        } else {
            mBinding.adImage.visibility = View.GONE
            mBinding.progressFrame.visibility = View.VISIBLE
            mBinding.textView.visibility = View.VISIBLE
            mBinding.adTipsText.visibility = View.GONE
            Logger.log("watchCount:" + watchCount)
            mBinding.textView.text = "$watchCount/5"
        }
    }

    /**
     * Order matters. initList creates layoutManager, which initListeners then configures through a
     * null-safe call that would otherwise do nothing, and observeFeed is registered only after the
     * adapter is attached.
     */
    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        super.onFragmentCreated(savedInstanceState)
        mBinding.viewModel = viewModel
        viewModel.preLoadFuture = VideoPreLoadFuture(
            context,
            "HomeFragment"
        )
        initList()
        initProgress()
        initListeners()
        observeEvents()
        AvatarLoader.loadAvatarPlain(R.mipmap.home_ad_icon, mBinding.adImage)
        startCoinBackgroundAnimation()
        observeFeed()
    }

    private fun observeFeed() {
        // Each emission's whole list is appended to the adapter. While the adapter holds at most
        // 10 items, the pager is scrolled back to currentIndex after the append.
        viewModel.homeVideos.observe(this) { videos ->
            adapter.addData(videos)
            if (adapter.data.size <= 10) {
                layoutManager?.scrollToPosition(currentIndex)
            }
        }
    }

    /**
     * Attaches the paging layout manager and adapter, seeds the adapter from the current
     * homeVideos value, and registers page and scroll callbacks that drive playback and further
     * loading.
     */
    private fun initList() {
        layoutManager = ViewPagerLayoutManager(context, RecyclerView.VERTICAL)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
        adapter.addData(viewModel.homeVideos.value ?: ArrayList())
        layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageSelected(position: Int, isLast: Boolean) {
                // Selecting the page that is already current does nothing. Otherwise the old
                // player is stopped before currentIndex moves.
                if (currentIndex == position) return
                currentVideo = adapter.data[position].videoBean
                VideoPlayerHelper.stopFirstVideo(mBinding.recyclerView)
                currentIndex = position
                // Prefetch trigger: with 10 items it fires on reaching position 7, the third item
                // from the end.
                if (position == adapter.data.size - 3) {
                    loadAds()
                }
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (currentIndex == position) {
                    // Players are released only when the page being released is the current one.
                    Jzvd.releaseAllVideos()
                }
            }

            override fun onInitComplete() {
                VideoPlayerHelper.stopFirstVideo(mBinding.recyclerView)
                // Expects the adapter to hold at least one item when paging initializes.
                currentVideo = adapter.data[0].videoBean
            }
        })

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each time scrolling settles, another load is requested, in addition to the
                // near-end trigger in onPageSelected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadAds()
                }
            }
        })
    }

    /**
     * Always asks the view model for more videos. Draw-feed ads are also requested only when the
     * shell flag is not true and the ads flag is not false, so a null ads flag still allows ads.
     */
    private fun loadAds() {
        if (AppConfig.showShellLiveData.value != true && AppConfig.showAdsLiveData.value != false) {
            viewModel.loadHomeVideos()
            AdVideoManager.getInstance().loadTtDrawFeed(object : TTAdListener {
                override fun onAdsLoaded(ads: List<TTNativeExpressAd>?) {
                    val drawFeedADs = ArrayList<HomeVideoEntity>()
                    // 渲染结束（成功或失败）的广告数；全部结束后再插入渲染成功的广告
                    var rendered = 0
                    // Ads are inserted only when the adapter holds more than 3 items; with 3 or
                    // fewer, every rendered ad from this batch is dropped.
                    fun insertRenderedAds() {
                        val dataSize = adapter.data.size
                        if (dataSize > 3) {
                            // Insert the rendered ads every third item, counted from the end of the list
                            drawFeedADs.forEachIndexed { adIndex, next ->
                                Logger.log(
                                    "dataSize:" + adapter.data.size + ",adindex:" + (adapter.data.size - (2 + adIndex * 3))
                                )
                                // Positions are measured from the end of the list as it grows with
                                // each insert. With 10 items, ad 0 goes at 10-2=8, ad 1 at 11-5=6
                                // and ad 2 at 12-8=4. An ad whose offset is not below the current
                                // size is skipped.
                                if (2 + adIndex * 3 < adapter.data.size) {
                                    adapter.addData(
                                        adapter.data.size - (2 + adIndex * 3),
                                        next
                                    )
                                }
                            }
                        }
                    }
                    // Each ad may interrupt the feed's video. Its playback callbacks resume and
                    // stop the watch-progress bar the same way the feed's own videos do.
                    ads!!.forEachIndexed { index, ad ->
                        ad.setCanInterruptVideoPlay(true)
                        ad.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {
                            override fun onVideoAdStartPlay() {
                                mBinding.progressBar.resumeProgress()
                                Logger.log("onVideoAdStartPlay")
                            }

                            override fun onVideoAdPaused() {
                                mBinding.progressBar.stopProgress()
                                Logger.log("onClickRetry")
                            }

                            override fun onVideoAdContinuePlay() {
                                mBinding.progressBar.resumeProgress()
                                Logger.log("onVideoAdContinuePlay")
                            }

                            override fun onProgressUpdate(current: Long, duration: Long) {
                            }

                            override fun onVideoLoad() {
                                Logger.log("onVideoLoad")
                            }

                            override fun onVideoError(errorCode: Int, extraCode: Int) {
                                mBinding.progressBar.stopProgress()
                                Logger.log("onVideoError")
                            }

                            override fun onVideoAdComplete() {
                                mBinding.progressBar.stopProgress()
                                Logger.log("onVideoAdComplete")
                            }

                            override fun onClickRetry() {
                                Logger.log("onClickRetry")
                            }
                        })
                        ad.setExpressInteractionListener(object :
                            TTNativeExpressAd.ExpressAdInteractionListener {
                            override fun onAdClicked(view: View, type: Int) {
                                Logger.log("onAdClicked")
                            }

                            override fun onAdShow(view: View, type: Int) {
                                Logger.log("onAdShow")
                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                Logger.log("onRenderFail")
                                // Failures count toward the total too. For example, three ads with
                                // two successes and one failure still insert the two rendered ones
                                // after the third callback.
                                if (++rendered == ads.size) insertRenderedAds()
                            }

                            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                Logger.log("onRenderSuccess")
                                // The entity is built with the AD type and no videoBean, so any
                                // code reading videoBean on this item gets null.
                                drawFeedADs.add(HomeVideoEntity(HomeVideoEntity.AD, null, ad))
                                Logger.log("dataSize:" + adapter.data.size)
                                if (++rendered == ads.size) insertRenderedAds()
                            }
                        })
                        // Rendering is asynchronous, and the callbacks above fire later.
                        ad.render()
                    }
                }
            })
        } else {
            // With ads disabled or the shell flag on, only the video page is requested.
            viewModel.loadHomeVideos()
        }
    }

    private fun initListeners() {
        // These child views send taps to the click listener below, keyed by view id. The item
        // index i is passed along so later bus events can update the same adapter position.
        adapter.addChildClickViewIds(
            R.id.item_attention,
            R.id.item_praise,
            R.id.item_comment,
            R.id.item_avatar_fl,
            R.id.item_share
        )
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val homeVideoEntity = baseQuickAdapter.data[i] as HomeVideoEntity
            val videoId = homeVideoEntity.videoBean?.id
            val avatar = homeVideoEntity.videoBean?.user?.avatar
            val nickname = homeVideoEntity.videoBean?.user?.nickname
            when (view.id) {
                //关注
                R.id.item_attention -> {
                    MobclickAgent.onEvent(
                        ActivityNavigator.currentActivity(),
                        "home_attention",
                        "HomeFragment"
                    )
                    // Follow and praise need a logged-in user; otherwise the login flow starts and
                    // no request is sent. Missing ids are sent as empty strings.
                    if (AppConfig.loginLiveData.value == true) {
                        viewModel.followAuthor(homeVideoEntity.videoBean?.user_id ?: "", i)
                    } else {
                        ActivityNavigator.startLoginFlow()
                    }
                }
                //点赞
                R.id.item_praise -> {
                    MobclickAgent.onEvent(
                        ActivityNavigator.currentActivity(),
                        "home_praise",
                        "HomeFragment"
                    )
                    if (AppConfig.loginLiveData.value == true) {
                        viewModel.praiseVideo(videoId ?: "", i)
                    } else {
                        ActivityNavigator.startLoginFlow()
                    }
                }
                //评论
                R.id.item_comment -> {
                    MobclickAgent.onEvent(
                        ActivityNavigator.currentActivity(),
                        "home_comment",
                        "HomeFragment"
                    )
                    // Comments open without a login check, with empty strings for any missing
                    // video id, avatar or nickname.
                    CommentFragment.show(videoId ?: "", avatar ?: "", nickname ?: "", i)
                }
                //跳转到他人信息主页
                R.id.item_avatar_fl -> {
                    val bundle = Bundle().apply {
                        // user_id may be null, in which case the bundle holds a null userId.
                        putString("userId", homeVideoEntity.videoBean?.user_id)
                    }
                    ActivityNavigator.launchActivityWithBundle(UserActivity::class.java, bundle)
                }
                //分享
                R.id.item_share -> {
                    MobclickAgent.onEvent(
                        ActivityNavigator.currentActivity(),
                        "home_share",
                        "HomeFragment"
                    )
                    val share = homeVideoEntity.videoBean?.share_info
                    // Sharing needs a context. Missing share fields become empty strings, and
                    // finishing the share action refreshes the user's status.
                    context?.let { context ->
                        val title = share?.title ?: ""
                        val desc = share?.desc ?: ""
                        val image = share?.image ?: ""
                        val link = share?.link ?: ""
                        DialogHelper.showShareDialog(title, desc, image, link,
                            object : ActionListener {
                                override fun onAction() {
                                    viewModel.refreshUserStatus()
                                }
                            })
                    }
                }
            }
        }
        adapter.setVideoLongClickListener(object : SimpleListener {
            override fun onEvent() {
                viewModel.showLessDialog()
            }
        })
        adapter.setVideoStateListener(object : VideoStateListener {
            override fun onPlaying(url: String) {
                super.onPlaying(url)
                // Resumes watch progress when a video starts, but only while watchCount is at most
                // 5 and the current page is not the one whose video last completed (playingIndex).
                // So a replay of a finished item adds no progress.
                if (watchCount <= 5 && playingIndex != currentIndex) {
                    mBinding.progressBar.resumeProgress()
                }
                currentUrl = url
            }

            override fun onCompleted() {
                super.onCompleted()
                Logger.log("onCompletePlay")
                // Marks this page as completed, stops progress and scrolls on to the next page.
                playingIndex = currentIndex
                mBinding.progressBar.stopProgress()
                mBinding.recyclerView.smoothScrollToPosition(currentIndex + 1)
            }

            override fun onPaused() {
                super.onPaused()
                Logger.log("onStopPlay")
                mBinding.progressBar.stopProgress()
            }
        })
        layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageSelected(position: Int, isLast: Boolean) {
                if (currentIndex == position) return
                currentVideo = adapter.data[position].videoBean
                VideoPlayerHelper.stopFirstVideo(mBinding.recyclerView)
                currentIndex = position
                if (position == adapter.data.size - 3) {
                    loadAds()
                }
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (currentIndex == position) {
                    Jzvd.releaseAllVideos()
                }
            }

            override fun onInitComplete() {
                VideoPlayerHelper.stopFirstVideo(mBinding.recyclerView)
                currentVideo = adapter.data[0].videoBean
                Logger.log("onInitComplete:" + currentVideo?.share_info)
            }
        })
        //点赞
        adapter.setPraiseClickListener(object : IndexListener {
            override fun onIndexSelected(position: Int) {
                if (AppConfig.loginLiveData.value == true) {
                    val videoBean = adapter.data[position].videoBean
                    val videoId = videoBean?.id
                    // Sends a praise only when the item is marked as not praised (is_dianzan ==
                    // 0). An item already praised, or one without a videoBean, is left alone, so
                    // this path never removes a praise.
                    if (videoBean?.is_dianzan == 0) {
                        viewModel.praiseVideo(videoId ?: "", position)
                    }
                } else {
                    ActivityNavigator.startLoginFlow()
                }
            }
        })
        // Starts a new round: watchCount returns to 1 and the progress counter comes back before
        // the reward dialog is shown, so the round resets even if no ad is watched.
        mBinding.adImage.setOnClickListener {
            watchCount = 1
            mBinding.adImage.visibility = View.GONE
            mBinding.adTipsText.visibility = View.GONE
            mBinding.progressFrame.visibility = View.VISIBLE
            mBinding.textView.visibility = View.VISIBLE
            mBinding.textView.text = "$watchCount/5"
            if (AppConfig.loginLiveData.value == true) {
                DialogHelper.showHomeAd(requireContext(),
                    AppConfig.userInfoLiveData.value?.today_peas.toString(),
                    AppConfig.userInfoLiveData.value?.price.toString(),
                    object : HomeAdListener {
                        override fun onWatchAd(price: Int, pea: Int) {
                            // After the reward video plays through, feed playback resumes and the
                            // chosen price and pea amount are passed as strings to purchasePeas.
                            // The cast requires the host activity to be an AppCompatActivity.
                            AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
                                override fun onVideoComplete() {
                                    super.onVideoComplete()
                                    MobclickAgent.onEvent(
                                        ActivityNavigator.currentActivity(),
                                        "home_ad_click",
                                        "HomeFragment"
                                    )
                                    Jzvd.goOnPlayOnResume()
                                    viewModel.purchasePeas(
                                        activity as AppCompatActivity,
                                        price.toString(),
                                        pea.toString()
                                    )
                                }
                            })
                        }
                    })
            } else {
                ActivityNavigator.launchActivity(GuideLoginActivity::class.java)
            }
        }
    }

    private fun observeEvents() {
        // Bus updates carry an adapter position. The item is changed in place and rebound with a
        // payload string, so the adapter can refresh just that part of the row.
        LiveEventBus.get("HOMEPRAISEEVENT", ItemUpdateEvent::class.java).observe(this) {
            val videoEntity = adapter.data[it.position]
            if (!it.selected) {
                // Unpraise lowers zan by one and sets is_dianzan to 0; praise raises it and sets
                // 1. For example, zan 12 becomes 11 or 13.
                videoEntity.videoBean?.let { v -> v.zan = v.zan - 1 }
                videoEntity.videoBean?.is_dianzan = 0
            } else {
                videoEntity.videoBean?.let { v -> v.zan = v.zan + 1 }
                videoEntity.videoBean?.is_dianzan = 1
            }
            adapter.data[it.position] = videoEntity
            adapter.notifyItemChanged(it.position, "praise")
        }
        LiveEventBus.get("HOMECOMMENTEVENT", Int::class.java).observe(this) {
            val videoEntity = adapter.data[it]
            // A null comment_count stays null; otherwise it grows by one, e.g. 4 becomes 5.
            videoEntity.videoBean?.let { videoBean ->
                videoBean.comment_count =
                    if (videoEntity.videoBean?.comment_count == null) null else videoEntity.videoBean?.comment_count?.plus(
                        1
                    )
            }
            adapter.data[it] = videoEntity
            adapter.notifyItemChanged(it, "comment")
        }
        LiveEventBus.get("HOMEATTENTIONEVENT", ItemUpdateEvent::class.java).observe(this) {
            val videoEntity = adapter.data[it.position]
            if (!it.selected) {
                videoEntity.videoBean?.is_guanzhu = 0
            } else {
                videoEntity.videoBean?.is_guanzhu = 1
            }
            adapter.data[it.position] = videoEntity
            adapter.notifyItemChanged(it.position, "attention")
        }
        // Only logs; this event changes no state.
        LiveEventBus.get("WEBPRAISEEVENT", String::class.java).observe(this) {
            Logger.log("点赞")
        }
        // Shares whatever currentVideo the pager last recorded and ignores the event's payload.
        // Nothing happens while the fragment has no context.
        LiveEventBus.get("WEBSHAREEVENT", String::class.java).observe(this) {
            if (context == null) return@observe
            val videoBean = currentVideo
            val share = videoBean?.share_info
            val title = share?.title ?: ""
            val desc = share?.desc ?: ""
            val image = share?.image ?: ""
            val link = share?.link ?: ""
            DialogHelper.showShareDialog(title, desc, image, link,
                object : ActionListener {
                    override fun onAction() {
                        viewModel.refreshUserStatus()
                    }
                })
        }
        // A doubling request plays a reward video first. Only when it completes are the bean's num
        // and multiple passed to purchasePeas.
        LiveEventBus.get("HOMEDOUBLEEVENT", HomeCoinBean::class.java).observe(this) { homeCoinBean ->
            AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
                override fun onVideoComplete() {
                    viewModel.purchasePeas(
                        activity as AppCompatActivity,
                        homeCoinBean.num,
                        homeCoinBean.multiple
                    )
                }
            })
        }
    }

    /**
     * Mirrors !hidden from onHiddenChanged and gates coin grants in the progress listener. It
     * starts true, so the tab counts as visible before the first change.
     */
    private var isVisible = true

    /**
     * The first lazy load goes through loadAds, so the initial video request also fetches ads when
     * they are allowed.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        loadAds()
    }

    /**
     * Runs on the UI thread through the activity. With no activity, neither the coin view nor the
     * pea credit happens.
     */
    private fun showCoinAnimation() {
        activity?.runOnUiThread {
            val coinView = createCoinView()
            mBinding.homeFrame.addView(coinView)

            // 创建动画
            val animator = ObjectAnimator.ofFloat(coinView, View.TRANSLATION_Y, DpUtils.dp2px(-30f).toFloat())
            animator.duration = 1000 // 动画时长设置为1秒

            // 在动画结束后移除视图
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Removing the view when the rise ends keeps homeFrame from collecting one coin
                // view per progress cycle.
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.homeFrame.removeView(coinView)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            animator.start()
            // The credited amount is read from the view's tag, which createCoinView sets to the
            // same string shown in the coin text.
            viewModel.addTodayPeas(coinView.tag as String)
        }
    }

    /**
     * Updated with the URL of each video that starts playing.
     */
    private var currentUrl = ""
    /**
     * Video of the selected page, set on page selection and on pager init. A share triggered by
     * the web share event uses it.
     */
    private var currentVideo: VideoBean? = null

    /**
     * Inflates the floating coin without a parent and gives it FrameLayout params: wrap size,
     * centered vertically, with a 50dp bottom margin.
     */
    private fun createCoinView(): View {
        val inflater = LayoutInflater.from(context)
        val coinView = inflater.inflate(R.layout.layout_coin_add, null)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.bottomMargin = DpUtils.dp2px(50f)
        coinView.layoutParams = layoutParams
        val coinAmountTextView = coinView.findViewById<TextView>(R.id.coin_amount)
        // A fresh random amount for each coin. It is both displayed and stored as the tag that
        // showCoinAnimation credits.
        val newPeas = CommonUtils.randomPeas()
        coinAmountTextView.text = newPeas.toString()
        coinView.tag = newPeas.toString()
        return coinView
    }

    /**
     * Page index whose video last completed. -1 means none has completed yet, so onPlaying's check
     * does not block page 0.
     */
    private var playingIndex = -1

    companion object {
        /**
         * Single cached fragment handed out by getInstance and cleared in onDestroy.
         */
        private var instance: HomeFragment? = null

        /**
         * Creates the fragment on the first call and returns the same object afterwards until it
         * is destroyed.
         */
        fun getInstance(): HomeFragment {
            if (instance == null) {
                instance = HomeFragment()
            }
            return instance as HomeFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        // Clears the cache only if it still points at this fragment, so a newer instance is kept.
        if (instance === this) instance = null
    }


    /**
     * Hiding pauses the shared player and showing resumes it. isVisible is updated first, so
     * progress callbacks see the new state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisible = !hidden
        if (hidden) {
            // 在这里执行不显示时的操作
            Jzvd.goOnPlayOnPause()
        } else {
            // 在这里执行显示时的操作
            Jzvd.goOnPlayOnResume()
        }
    }

}
