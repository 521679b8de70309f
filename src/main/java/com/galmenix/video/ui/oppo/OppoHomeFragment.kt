/*
 * Shows home videos as a vertical list that moves one page at a time, backed by OppoViewModel, and
 * plays them through Jzvd. initView sets up the preloader, the list, the observer and the
 * listeners. loadData then asks the view model for the first batch, and the observer appends each
 * batch it delivers to the adapter. Selecting a page updates currentPosition, stops the first
 * video through VideoPlayerHelper and asks for more videos on the third-from-last page. Hiding,
 * showing or destroying the fragment pauses, resumes or releases Jzvd playback.
 */
package com.galmenix.video.ui.oppo

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galmenix.video.R
import com.galmenix.video.adapter.OppoHomeAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.FragmentOppohomeBinding
import app.activity.DialogHelper
import app.activity.VideoPlayerHelper
import app.callback.OnViewPagerListener
import app.callback.VideoStateListener
import com.galmenix.video.viewmodel.OppoViewModel
import com.galmenix.video.viewvideo.ViewPagerLayoutManager
import com.galmenix.video.viewvideo.cache.VideoPreLoadFuture
import com.blankj.utilcode.util.LogUtils

class OppoHomeFragment : BaseBindingFragment<OppoViewModel, FragmentOppohomeBinding>() {

    val adapter: OppoHomeAdapter by lazy { OppoHomeAdapter() }

    /**
     * Created in initRecyclerView and null until initView runs, so every later call on it goes
     * through a safe call.
     */
    var layoutManager: ViewPagerLayoutManager? = null
    /**
     * Index of the page last selected; starting at 0 makes a selection of page 0 return early in
     * onPageSelected.
     */
    var currentPosition = 0
    /**
     * Tracks whether the fragment is shown and is set from onHiddenChanged.
     */
    var visible = true

    var currentVideo:VideoBean? = null
    var currentUrl: String = ""
    /**
     * Takes currentPosition's value when a video completes and holds -1 until then.
     */
    var lastPosition: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_oppohome
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding.setViewModel(mViewModel)
        // Preloader named after this class and stored as the view model's homePreLoadFuture.
        mViewModel.homePreLoadFuture = VideoPreLoadFuture(context, javaClass.simpleName)
        initRecyclerView()
        observeVideos()
        setupPageListeners()
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadHomeVideos()
    }

    private fun initRecyclerView() {
        layoutManager = ViewPagerLayoutManager(context, OrientationHelper.VERTICAL)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
        // Starts a recreated view empty: the observer's first delivery brings what the view model
        // already holds, so it is not listed twice.
        adapter.setList(null)
        layoutManager?.setOnViewPagerListener(
            object : OnViewPagerListener {
                override fun onPageSelected(position: Int, isLast: Boolean) {
                    // A repeated callback for the same page is ignored, so the video is not
                    // stopped twice and no extra load is requested.
                    if (currentPosition == position) return
                    currentVideo = adapter.data[position]
                    VideoPlayerHelper.stopFirstVideo(mBinding.recyclerView)
                    currentPosition = position
                    // Only the exact third-from-last page starts a load: with 10 items, selecting
                    // page 7 calls loadHomeVideos, while pages 6 and 8 do not.
                    val isThirdFromLast = position == adapter.data.size - 3
                    if (isThirdFromLast) mViewModel.loadHomeVideos()
                }

                override fun onPageRelease(isNext: Boolean, position: Int) {
                    // Playback is released only when the page being released is the one currently
                    // selected.
                    if (currentPosition == position) Jzvd.releaseAllVideos()
                }

                override fun onInitComplete() {
                    VideoPlayerHelper.stopFirstVideo(mBinding.recyclerView)
                }
            }
        )
    }


    private fun observeVideos() {
        mViewModel.homeVideos.observe(this) {
            onVideosLoaded(it)
        }
    }

    private fun setupPageListeners() {
        // All five child views are registered, but onItemChildClick acts only on item_share;
        // clicks on the others fall through its when.
        adapter.addChildClickViewIds(R.id.item_attention, R.id.item_praise, R.id.item_comment, R.id.item_avatar_fl, R.id.item_share)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        adapter.setVideoStateListener(object  : VideoStateListener{
            override fun onPlaying(url: String) {
                super.onPlaying(url)
                currentUrl = url
            }

            override fun onCompleted() {
                super.onCompleted()
                LogUtils.d("onCompletePlay")
                lastPosition = currentPosition
            }

            override fun onPaused() {
                super.onPaused()
            }
        })
        layoutManager?.setOnViewPagerListener(
            object : OnViewPagerListener {
                override fun onPageSelected(position: Int, isLast: Boolean) {
                    if (currentPosition == position) return
                    currentVideo = adapter.data[position]
                    VideoPlayerHelper.stopFirstVideo(mBinding.recyclerView)
                    currentPosition = position
                    val isThirdFromLast = (position == adapter.data.size - 3)
                    if (isThirdFromLast) mViewModel.loadHomeVideos()
                }

                override fun onPageRelease(isNext: Boolean, position: Int) {
                    if (currentPosition == position) Jzvd.releaseAllVideos()
                }

                override fun onInitComplete() {
                    VideoPlayerHelper.stopFirstVideo(mBinding.recyclerView)
                }
            }
        )
    }


    private fun onVideosLoaded(videos: List<VideoBean>) {
        // Each delivery is appended rather than swapped in, so the list grows batch by batch.
        adapter.addData(videos)
        // Restores the saved page only while the list is small: a first batch of 10 scrolls back
        // to currentPosition, but once later batches bring the size past 10 the scroll is left
        // alone.
        if (adapter.data.size <= 10) {
            layoutManager?.scrollToPosition(currentPosition)
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast holds because the adapter is filled only with VideoBean lists from homeVideos.
        val video = adapter.getItem(position) as VideoBean
        // A missing share_info, or any null field in it, reaches the dialog as an empty string.
        val share = video.share_info
        when (view.id) {
            R.id.item_share -> {
                // No dialog is shown once the fragment has no context.
                if (context == null) return
                DialogHelper.showShareDialog(
                    share?.title ?: "",
                    share?.desc ?: "",
                    share?.image ?: "",
                    share?.link ?: "",
                    null
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        // Clears the cache only when it still holds this fragment, so a newer instance made by
        // obtain() is kept.
        if (instance === this) instance = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden
        // Hiding pauses the Jzvd video and showing resumes it, so switching tabs in
        // OppoMainActivity does not keep a hidden video playing.
        if (hidden) Jzvd.goOnPlayOnPause() else Jzvd.goOnPlayOnResume()
    }

    companion object {
        /**
         * A single instance per process, so every obtain() call returns the same fragment, until it
         * is destroyed with its activity.
         */
        private var instance: OppoHomeFragment? = null
        fun obtain(): OppoHomeFragment {
            if (instance == null) instance = OppoHomeFragment()
            return instance!!
        }
    }

}
