/*
 * Shows a comment list for one video in a dialog that uses CustomBottomSheetDialogTheme. The
 * companion keeps one shared instance. newInstance fills its fields, show puts it on the current
 * activity, and onStop clears it. onFirstStart hands the fields to the view model and starts
 * loading. The comments LiveData then replaces the adapter rows and switches the state view
 * between empty and content. A praise tap goes to the view model, and a later COMMENTPRAISEEVENT
 * bus event changes the like count and flag on the row at that event's position.
 */
package com.galmenix.video.ui.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.CommentAdapter
import com.galmenix.video.base.BindingDialogFragment
import com.galmenix.video.bean.CommentBean
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.databinding.FragmentCommentBinding
import com.galmenix.video.viewmodel.CommentViewModel
import common.util.DisplayUtils
import app.activity.ActivityNavigator
import app.activity.AvatarLoader
import app.callback.CommentListener

/**
 * 评论列表
 */
class CommentFragment : BindingDialogFragment<CommentViewModel, FragmentCommentBinding>() {
    /**
     * Set only through newInstance and passed to viewModel.position in onFirstStart.
     */
    private var position = 0
    private val adapter: CommentAdapter by lazy {
        CommentAdapter()
    }

    companion object {
        /**
         * Kept across calls, so repeated show calls reuse one fragment until onStop sets this back
         * to null.
         */
        private var INSTANCE: CommentFragment? = null

        fun newInstance(
            videoId: String,
            avatarUrl: String,
            nickname: String,
            position: Int
        ): CommentFragment {
            if (INSTANCE == null) {
                INSTANCE = CommentFragment()
            }
            // A blank videoId leaves the earlier fields in place. On a fresh instance they stay as
            // empty strings and position 0.
            if (videoId.isNotBlank()) {
                INSTANCE?.videoId = videoId
                INSTANCE?.avatarUrl = avatarUrl
                INSTANCE?.nickname = nickname
                INSTANCE?.position = position
            }
            return INSTANCE!!
        }

        fun show(videoId: String, avatarUrl: String, nickname: String, position: Int) {
            // The current activity must be an AppCompatActivity, or the cast throws
            // ClassCastException.
            newInstance(videoId, avatarUrl, nickname, position).show(
                (ActivityNavigator.currentActivity() as AppCompatActivity).supportFragmentManager,
                "comment"
            )
        }
    }

    private var videoId = ""
    private var avatarUrl = ""
    private var nickname = ""

    override fun getLayoutId(): Int = R.layout.fragment_comment

    override fun onFirstStart() {
        super.onFirstStart()
        // Values given to newInstance reach the view model here, before loading starts for the
        // same videoId.
        viewModel?.videoId?.value = videoId
        viewModel?.avatarUrl?.value = avatarUrl
        viewModel?.nickname?.value = nickname
        viewModel?.position?.value = position
        viewModel.loadComments(videoId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.viewModel = viewModel
        // Width fills the parent and height is 70% of the screen. For example, a 2000 px screen
        // gives a 1400 px sheet.
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (DisplayUtils.getScreenHeight() * 0.7).toInt())
        mBinding.root.apply {
            this.layoutParams = layoutParams
            setBackgroundResource(R.drawable.comment_content_bg)
        }

        AvatarLoader.loadAvatar(avatarUrl, mBinding.avatarImage)

        // 初始化空数据
        initEmptyView()
        initRecyclerView()
        observeEvents()
        // Each emission clears the rows and then adds the new list, so no old rows remain. An
        // empty list shows the layout set in initEmptyView.
        viewModel.comments.observe(this) { comments ->
            adapter.data.clear()
            adapter.addData(comments)
            if (comments.isEmpty()) {
                mBinding.commentStateView.showEmpty()
            } else {
                mBinding.commentStateView.showContent()
            }
        }
    }

    private fun updateCommentZan(it: ItemUpdateEvent) {
        // it.position indexes adapter.data directly, so it must match the row index that
        // praiseComment was given. An index out of range throws.
        val comment = adapter.data[it.position]
        if (it.selected) {
            comment.let { commentBean ->
                commentBean.zan = commentBean.zan?.plus(1)
                commentBean.is_zan = 1
            }
        } else {
            comment.let { commentBean ->
                commentBean.zan = commentBean.zan?.minus(1)
                commentBean.is_zan = 0
            }
        }
        adapter.setData(it.position, comment)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when it is called before the dialog is created, so it runs
        // here in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }


    private fun observeEvents() {
        // The key must match the one the poster uses. The observer is tied to this fragment's
        // lifecycle.
        LiveEventBus.get("COMMENTPRAISEEVENT", ItemUpdateEvent::class.java)
            .observe(this) {
                updateCommentZan(it)
            }
    }

    private fun initRecyclerView() {
        with(mBinding.commentRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CommentFragment.adapter
        }
        // Only taps on item_comment_count reach the child click listener below.
        adapter.addChildClickViewIds(R.id.item_comment_count)
        // Seeds the list with any comments the view model already holds. The comments observer
        // replaces them on each emission.
        adapter.addData(viewModel.comments.value ?: arrayListOf())
        adapter.setOnItemChildClickListener() { quickAdapter, view, position ->
            val newCommentBean = quickAdapter.data[position]
            (newCommentBean as CommentBean)
            if (view.id == R.id.item_comment_count) {
                // A null id is sent as an empty string rather than skipping the call.
                viewModel.praiseComment(newCommentBean.id ?: "", position)
            }
        }

        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val newCommentBean = quickAdapter.data[position]
            (newCommentBean as CommentBean)
            // Tapping a row opens a reply to that comment's own id.
            viewModel.showReplyInput(videoId, newCommentBean.id ?: "", position)
        }


        adapter.setCommentListener(object : CommentListener {
            override fun onReplyClicked(position: Int, item: CommentBean) {
                // As the item click, this posts to the sheet's video, under the reply's parent_id.
                viewModel.showReplyInput(videoId, item.parent_id ?: "", position)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Clearing the shared instance makes the next show build a new fragment instead of reusing
        // this one.
        INSTANCE = null
    }


    private fun initEmptyView() {
        //用StateView显示空视图。
        mBinding.commentStateView.run {
            setEmptyResource(R.layout.layout_comment_empty)
            // Runs when the empty layout is inflated. If the tip view is not found, the listener
            // returns without setting text.
            setOnInflateListener { code: Int, view: View? ->
                val tipsTextView = view?.findViewById<TextView>(R.id.empty_tip_tv) ?: return@setOnInflateListener
                tipsTextView.text = "啊哦,暂无评论哦~"
            }
        }
    }
}
