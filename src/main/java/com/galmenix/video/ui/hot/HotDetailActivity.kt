/*
 * Shows one hot video with its author and comment list, taking every value from the launching
 * intent's extras. initView copies those extras into fields, passes the video id and follow state
 * to HotViewModel, fills the header and starts playback. initData then asks the view model for
 * comments and observes its comments LiveData; each delivery replaces the adapter contents. The
 * lifecycle overrides forward pause, resume and release to GSYVideoManager, and a tap on a
 * comment's count view goes back to the view model as a praise request with the row position.
 */
package com.galmenix.video.ui.hot

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.nukc.stateview.StateView
import com.galmenix.video.R
import com.galmenix.video.adapter.CommentAdapter
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.bean.CommentBean
import com.galmenix.video.databinding.ActivityHotDetailBinding
import com.galmenix.video.viewmodel.HotViewModel
import app.activity.AvatarLoader
import app.activity.VideoPlayerHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager

class HotDetailActivity : BaseBindingActivity<HotViewModel, ActivityHotDetailBinding>() {
    private lateinit var videoId: String
    private lateinit var avatar: String
    private lateinit var videoUrl: String
    private lateinit var content: String
    private lateinit var videoImg: String
    private lateinit var userId: String
    private lateinit var username: String
    /**
     * Follow state from the extras, where 0 means the viewer does not follow the author.
     */
    private var attention: Int = 0
    /**
     * Created on first use, so initCommentList and addComments work on one adapter instance.
     */
    private val adapterLazy: Lazy<CommentAdapter> = lazy { CommentAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(mViewModel)

        intent.extras?.let {
            // A missing string key falls back to an empty string, and a missing attention key
            // reads as 0.
            videoId = it.getString("videoId", "")
            avatar = it.getString("avatar", "")
            videoUrl = it.getString("videoUrl", "")
            content = it.getString("content", "")
            videoImg = it.getString("videoImg", "")
            username = it.getString("username", "")
            userId = it.getString("userId", "")
            attention = it.getInt("attention")
        }
        // These reads need the extras block above to have run, because the lateinit fields have no
        // other assignment.
        mViewModel?.videoId?.value = videoId
        mViewModel.followTargetId.value = userId
        // Any attention other than 0 counts as followed: 1 gives notFollowed false, and 0 gives
        // true.
        mViewModel.notFollowed.value = attention == 0
        AvatarLoader.loadAvatar(avatar, mBinding.avatar)
        // The same avatar URL fills both avatar views.
        AvatarLoader.loadAvatar(avatar, mBinding.avatarSecondary)
        mBinding.contentText.text = content
        mBinding.usernameText.text = username
        val coverView = ImageView(this)
        AvatarLoader.loadAvatarPlain(videoImg, coverView)
        // Passes the URL, cover image and player view to the helper, and the explicit
        // startPlayLogic call below begins playback.
        VideoPlayerHelper.playVideo(
            this,
            videoUrl,
            videoImg,
            0,
            "HotDetailActivity",
            0,
            mBinding.videoPlayer,
            false
        )
        mBinding.videoPlayer.startPlayLogic()
        // Fullscreen opens as a window over this activity, and onBackPressed leaves that window
        // before leaving the activity.
        mBinding.videoPlayer.fullscreenButton.setOnClickListener {
            onFullscreenClick(it)
        }
        initEmptyView()
        initCommentList()
    }

    override fun initData() {
        // The request starts before the observer is attached, but LiveData delivers its latest
        // value once observed, so an early reply still reaches addComments.
        mViewModel.loadComments(videoId)
        mViewModel.comments.observe(this) {
            addComments(it)
        }
    }

    override fun onBackPressed() {
        // The player may consume the back press
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player the manager holds, not only this screen's.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Pause and resume go to the shared player manager, so playback follows the activity's
     * visibility.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    private fun onFullscreenClick(view: View) {
        mBinding.videoPlayer.startWindowFullscreen(this, false, true)
    }

    override fun getLayoutId() = R.layout.activity_hot_detail

    /**
     * 添加评论数据
     */
    private fun addComments(list: List<CommentBean>) {
        // Each value is the whole comment list, so it replaces the rows shown.
        getCommentAdapter().apply {
            setList(list)
            // For example, a video with no comments yet gets an empty list here and shows the
            // layout set up in initEmptyView.
            if (list.isEmpty())
                mBinding.stateView.showEmpty()
            else
                mBinding.stateView.showContent()
        }
    }

    private fun getCommentAdapter() = adapterLazy.value

    private fun initCommentList() {
        mBinding.replyList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = getCommentAdapter()
        }
        getCommentAdapter().run {
            addChildClickViewIds(R.id.item_comment_count)
            // Seeds the rows with whatever comments the view model already holds, or with nothing
            // when its value is null. The observer in initData later replaces them through
            // setList.
            addData(mViewModel.comments.value ?: arrayListOf())
            setOnItemChildClickListener { adapter, view, position ->
                onCommentItemChildClick(adapter, view, position)
            }
        }
    }

    private fun onCommentItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The position comes from the adapter, so it indexes that adapter's data. The cast relies
        // on the adapter holding CommentBean rows.
        val item = adapter.data[position] as CommentBean
        when (view.id) {
            R.id.item_comment_count -> {
                // A null comment id is sent as an empty string, and the row position is passed
                // along with it.
                mViewModel.praiseComment(item.id ?: "", position)
            }
        }
    }

    private fun initEmptyView() {
        mBinding.stateView
            .setEmptyResource(R.layout.layout_empty)
        mBinding.stateView.setOnInflateListener(object : StateView.OnInflateListener {
            override
            // Runs when StateView inflates a state layout, so only a layout containing
            // empty_tip_tv gets the comment tip.
            fun onInflate(viewType: Int, view: View?) {
                view?.findViewById<TextView>(R.id.empty_tip_tv)?.text = "啊哦,还没有人评论哦~"
            }
        })
    }
}
