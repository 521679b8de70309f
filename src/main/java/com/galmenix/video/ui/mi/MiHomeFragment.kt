/*
 * Shows a full-screen vertical feed of videos, one page at a time, and keeps it in step with the
 * view model and an event bus. initView wires the pager layout, the adapter's click and playback
 * listeners, the video list observer and the bus observers, in that order. Batches are requested
 * through MiViewModel.loadVideoList, arrive in videoList and are appended to the adapter. Praise,
 * comment and follow results come back as bus events keyed by adapter position and patch that item
 * in place. currentPosition is shared by the pager callbacks, the playback listener and the data
 * handler, and getInstance hands out one shared fragment.
 */
package com.galmenix.video.ui.mi

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.MiHomeAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.FragmentMiHomeBinding
import com.galmenix.video.ui.home.CommentFragment
import com.galmenix.video.ui.user.UserActivity
import com.galmenix.video.viewmodel.MiViewModel
import com.galmenix.video.viewvideo.ViewPagerLayoutManager
import com.galmenix.video.viewvideo.cache.VideoPreLoadFuture

import com.blankj.utilcode.util.LogUtils

import app.activity.ActivityNavigator
import app.activity.DialogHelper
import app.activity.VideoPlayerHelper
import app.callback.IndexListener
import app.callback.OnViewPagerListener
import app.callback.SimpleListener
import app.callback.VideoStateListener
import app.settings.AppConfig

class MiHomeFragment : BaseBindingFragment<MiViewModel, FragmentMiHomeBinding>() {
    /**
     * Mirrors the state given to onHiddenChanged; true until the fragment is first hidden.
     */
    private var isVisibleToUser = true
    private var currentUrl = "" //记录当前视频播放地址
    /**
     * Starts at 0, so a selection callback for page 0 before any scroll is ignored by
     * onPageSelected.
     */
    private var currentPosition: Int = 0 //记录当前播放视频下标
    /**
     * Stays -1 until onCompleted first records a page.
     */
    private var playedPosition = -1
    private var layoutManager: ViewPagerLayoutManager? = null
    private var currentVideo: VideoBean? = null

    /**
     * Built on first access and kept for the fragment object's lifetime; setupRecyclerView empties
     * it each time the view is built.
     */
    private val adapter by lazy {
        MiHomeAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mi_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.viewModel = viewModel
        // Initialize PreLoadFuture with context
        viewModel.preLoadFuture = VideoPreLoadFuture(context, "MiHomeFragment")
        // The layout manager must exist before initAdapter sets its pager listener through it, and
        // the adapter must be bound before observeData starts appending.
        setupRecyclerView()
        initAdapter()
        observeData()
        observeEvents()
    }

    private fun setupRecyclerView() {
        layoutManager = ViewPagerLayoutManager(context, RecyclerView.VERTICAL)
        mBinding.homeRecycler.layoutManager = layoutManager
        mBinding.homeRecycler.adapter = adapter
        // Starts a recreated view empty: the observer's first delivery brings any list the view
        // model already holds, so it is not appended twice.
        adapter.setList(null)

        // Set player listener
        layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageSelected(position: Int, isLast: Boolean) {
                // Repeated callbacks for the page already showing do nothing, so the player is not
                // stopped again.
                if (currentPosition == position) {
                    return
                }
                currentVideo = adapter.data[position]
                VideoPlayerHelper.stopFirstVideo(mBinding.homeRecycler)
                currentPosition = position
                // Prefetches when the third page from the end is selected: with 10 items,
                // selecting index 7 triggers a load.
                if (position == adapter.data.size - 3) {
                    viewModel.loadVideoList()
                }
            }

            override fun onInitComplete() {
                VideoPlayerHelper.stopFirstVideo(mBinding.homeRecycler)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Only releasing the selected page stops the players; releasing a neighbouring
                // page leaves playback running.
                if(currentPosition == position){
                    Jzvd.releaseAllVideos()
                }
            }
        })

        mBinding.homeRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Also requests more every time scrolling settles, in addition to the near-end
                // prefetch, so loadVideoList can be called many times.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.loadVideoList()
                }
            }
        })
    }

    private fun initAdapter() {
        adapter.apply {
            // Only these child views report clicks to handleItemChildClick.
            addChildClickViewIds(
                R.id.item_attention,
                R.id.item_praise,
                R.id.item_comment,
                R.id.item_avatar_fl,
                R.id.item_share
            )
            setOnItemChildClickListener { adapter, view, position ->
                handleItemChildClick(adapter, view, position)
            }
            setVideoLongClickListener(object : SimpleListener {
                override fun onEvent() {
                    viewModel.showLessDialog()
                }
            })
            setVideoStateListener(object : VideoStateListener {
                override fun onPlaying(url: String) {
                    super.onPlaying(url)
                    if (currentUrl != url) {
                        if (playedPosition != currentPosition) {
                        }
                    }
                    currentUrl = url
                }

                override fun onCompleted() {
                    super.onCompleted()
                    LogUtils.d("onCompletePlay")
                    // Marks which page has started playing, so onPlaying can compare it with
                    // currentPosition.
                    playedPosition = currentPosition
                }

                override fun onPaused() {
                    super.onPaused()

                }
            })

            // Sets the pager callbacks again with the same behaviour as in setupRecyclerView:
            // track the selected video and position, stop the first video, prefetch near the end,
            // release on leaving the selected page.
            layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
                override fun onPageSelected(position: Int, isLast: Boolean) {
                    if (currentPosition == position) {
                        return
                    }
                    currentVideo = adapter.data[position]
                    VideoPlayerHelper.stopFirstVideo(mBinding.homeRecycler)
                    currentPosition = position
                    if (position == adapter.data.size - 3) {
                        viewModel.loadVideoList()
                    }
                }

                override fun onInitComplete() {
                    VideoPlayerHelper.stopFirstVideo(mBinding.homeRecycler)
                }

                override fun onPageRelease(isNext: Boolean, position: Int) {
                    if(currentPosition == position){
                        Jzvd.releaseAllVideos()
                    }
                }
            })

            setPraiseClickListener(object : IndexListener {
                override fun onIndexSelected(position: Int) {
                    if (AppConfig.instance.loginLiveData.value == true) {
                        val data = adapter.data[position]
                        val itemId = data.id
                        val isLiked = data.is_dianzan
                        // Only a video not yet liked is sent; a tap on one already liked does
                        // nothing, while the item_praise branch of handleItemChildClick sends
                        // regardless of is_dianzan.
                        if (isLiked == 0) {
                            // A missing id is sent as an empty string, with the same bus key that
                            // observeEvents listens on.
                            viewModel.praiseVideo(itemId ?: "", position, "HOMEPRAISEEVENT")
                        }
                    } else {
                        ActivityNavigator.instance.startLoginFlow()
                    }
                }
            })
        }
    }

    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The listener's adapter is untyped, so the item is cast back to the VideoBean this
        // fragment's adapter holds.
        val bean = adapter.data[position] as VideoBean
        val itemId = bean.id
        val itemAvatar = bean.user?.avatar
        val itemName = bean.user?.nickname
        when (view.id) {
            R.id.item_praise -> {
                if (AppConfig.instance.loginLiveData.value == true) {
                    viewModel.praiseVideo(itemId ?: "", position, "HOMEPRAISEEVENT")
                } else {
                    ActivityNavigator.instance.startLoginFlow()
                }
            }

            R.id.item_comment -> {
                // Null id, avatar or name are passed as empty strings, along with the item's
                // position.
                CommentFragment.show(itemId ?: "", itemAvatar ?: "", itemName ?: "", position)
            }

            R.id.item_share -> {
                val shareInfo = bean.share_info
                // The dialog opens only while the fragment has a context; any missing share field
                // is sent as an empty string.
                if (context != null) {
                    val shareTitle = shareInfo?.title ?: ""
                    val shareDesc = shareInfo?.desc ?: ""
                    val shareImage = shareInfo?.image ?: ""
                    val shareLink = shareInfo?.link ?: ""
                    DialogHelper.showShareDialog(
                        shareTitle,
                        shareDesc,
                        shareImage,
                        shareLink,
                        null
                    )
                }
            }

            // Following needs a logged-in user; otherwise the login flow starts instead and
            // nothing is sent.
            R.id.item_attention -> {
                if (AppConfig.instance.loginLiveData.value == true) {
                    viewModel.followUser(bean.user_id ?: "", position)
                } else {
                    ActivityNavigator.instance.startLoginFlow()
                }
            }

            R.id.item_avatar_fl -> {
                val bundle = Bundle()
                // A null user_id is put into the bundle as is, unlike the other branches, which
                // default to an empty string.
                bundle.putString("userId", bean.user_id)
                ActivityNavigator.instance.launchActivityWithBundle(
                    UserActivity::class.java,
                    bundle
                )
            }
        }
    }

    private fun observeData() {
        // Observed with the fragment as owner, not its view, so the observer lives across view
        // rebuilds of the same fragment.
        viewModel.videoList.observe(this) { items ->
            handleDataLoaded(items)
        }
    }

    private fun observeEvents() {
        // Each event carries an adapter position that the handlers index adapter.data with
        // directly, so it must still point at the same item when the event arrives.
        LiveEventBus.get("HOMEPRAISEEVENT", ItemUpdateEvent::class.java)
            .observe(this) {
                handlePraiseEvent(it)
            }

        LiveEventBus.get("HOMECOMMENTEVENT", Int::class.java).observe(this) {
            handleCommentEvent(it)
        }
        LiveEventBus.get("HOMEATTENTIONEVENT", ItemUpdateEvent::class.java)
            .observe(this) {
                handleAttentionEvent(it)
            }
    }

    private fun handleDataLoaded(items: List<VideoBean>) {
        adapter.addData(items)
        // While the list has 10 items or fewer, scrolls back to the selected page after appending;
        // for example, when the first 8 items arrive the pager stays on currentPosition 0.
        if (adapter.data.size <= 10) {
            layoutManager?.scrollToPosition(currentPosition)
        }
    }

    private fun handlePraiseEvent(itemUpdateEvent: ItemUpdateEvent) {
        val videoBean = adapter.data[itemUpdateEvent.position]
        // Example: zan 5 with selected false becomes 4 and is_dianzan 0; with selected true it
        // becomes 6 and is_dianzan 1.
        if (!itemUpdateEvent.selected) {
            videoBean.zan -= 1
            videoBean.is_dianzan = 0
        } else {
            videoBean.zan += 1
            videoBean.is_dianzan = 1
        }
        // Writes back the same object; the "praise" payload asks for a partial rebind of that one
        // row instead of a full one.
        adapter.data[itemUpdateEvent.position] = videoBean
        adapter.notifyItemChanged(itemUpdateEvent.position, "praise")
    }

    private fun handleCommentEvent(position: Int) {
        val videoBean = adapter.data[position]
        // A null count stays null; a count of 3 becomes 4.
        videoBean.comment_count = videoBean.comment_count?.plus(1)
        adapter.data[position] = videoBean
        adapter.notifyItemChanged(position, "comment")
    }

    private fun handleAttentionEvent(itemUpdateEvent: ItemUpdateEvent) {
        val videoBean = adapter.data[itemUpdateEvent.position]
        // selected maps to is_guanzhu 1, anything else to 0; the follower counts are not touched.
        if (!itemUpdateEvent.selected) {
            videoBean.is_guanzhu = 0
        } else {
            videoBean.is_guanzhu = 1
        }
        adapter.data[itemUpdateEvent.position] = videoBean
        adapter.notifyItemChanged(itemUpdateEvent.position, "attention")
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Requests the first batch; it reaches the adapter through the videoList observer, not
        // here.
        viewModel.loadVideoList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release video resources
        Jzvd.releaseAllVideos()
        // Clears the shared reference only if it is this fragment, so a newer one already handed
        // out by getInstance is not dropped.
        if (instance === this) instance = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        if (hidden) {
            // Hiding pauses playback instead of releasing it, so showing the fragment again
            // resumes the same video.
            Jzvd.goOnPlayOnPause()
        } else {
            Jzvd.goOnPlayOnResume()
        }
    }

    companion object {
        /**
         * The fragment getInstance hands out; reset to null in onDestroy.
         */
        private var instance: MiHomeFragment? = null

        /**
         * Every call returns the same fragment, created on first use, until it is destroyed with
         * its activity.
         */
        fun getInstance(): MiHomeFragment {
            if (instance == null) {
                instance = MiHomeFragment()
            }
            return instance!!
        }
    }
}
