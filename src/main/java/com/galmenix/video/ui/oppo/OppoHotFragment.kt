package com.galmenix.video.ui.oppo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.nukc.stateview.StateView
import com.galmenix.video.R
import com.galmenix.video.adapter.OppoHotAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.FragmentOppohotBinding
import app.activity.DialogHelper
import com.galmenix.video.viewmodel.OppoViewModel
import com.galmenix.video.viewvideo.cache.VideoPreLoadFuture
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Hot-video list with pull-to-refresh and load-more. It has its own preloader, stored as the view
 * model's hotPreLoadFuture.
 */
class OppoHotFragment : BaseBindingFragment<OppoViewModel, FragmentOppohotBinding>() {

    val adapter: OppoHotAdapter by lazy { OppoHotAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_oppohot
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(mViewModel)
        mViewModel.hotPreLoadFuture = VideoPreLoadFuture(context, javaClass.simpleName)
        initRefreshLayout()
        initStateView()
        initRecyclerView()
        mViewModel.hotVideos.observe(this) {
            onDataChanged(it)
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadHotVideos()
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                onRefresh(it)
            }
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                onLoadMore(it)
            }
        }
    }

    private fun onDataChanged(videos: List<VideoBean>) {
        adapter.addData(videos)
        // The empty state depends on all the items the adapter holds, so an empty last batch
        // leaves the items already listed in view.
        if (adapter.data.isEmpty()) {
            mBinding.stateView.showEmpty()
        } else {
            mBinding.stateView.showContent()
        }
    }

    private fun onLoadMore(
        it: RefreshLayout
    ) {
        it.finishLoadMore(2000)
        mViewModel.loadHotVideos()
    }

    private fun onRefresh(it: RefreshLayout) {
        it.finishRefresh(2000)
        // Setting an empty list notifies the observer, which adds nothing. The adapter is then
        // cleared, and the list told so, so the new batch starts from an empty list.
        mViewModel.hotVideos.value = arrayListOf()
        adapter.setList(arrayListOf())
        mViewModel.loadHotVideos()
    }

    private fun initStateView() {
        mBinding.stateView.run {
            setEmptyResource(R.layout.layout_empty)
            setOnInflateListener(EmptyStateInflater())
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OppoHotFragment.adapter
            this@OppoHotFragment.adapter.addChildClickViewIds(R.id.item_hot_share)
            this@OppoHotFragment.adapter.setOnItemChildClickListener { adapter, view, position ->
               onItemChildClick(adapter, view, position)
            }
            // Starts a recreated view empty: the observer's first delivery brings the videos
            // already loaded, so they are not listed twice.
            this@OppoHotFragment.adapter.setList(null)
            this@OppoHotFragment.adapter.animationEnable = true
            // Items animate with ScaleIn each time they bind, not just on their first appearance.
            this@OppoHotFragment.adapter.isAnimationFirstOnly = false
            this@OppoHotFragment.adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        }
    }

    class EmptyStateInflater : StateView.OnInflateListener {
        override fun onInflate(layoutRes: Int, view: View?) {
            // The tip text is set each time the empty layout is inflated.
            view?.findViewById<TextView>(R.id.empty_tip_tv)?.text = "啊哦,暂无热点数据哦~"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        if (instance === this) instance = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) GSYVideoManager.onPause()
    }
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val video = adapter.getItem(position) as VideoBean
        when (view.id) {
            R.id.item_hot_share -> {
                val share = video.share_info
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

    companion object {
        /**
         * A single instance per process, so every obtain() call returns the same fragment, until it
         * is destroyed with its activity.
         */
        private var instance: OppoHotFragment? = null
        fun obtain(): OppoHotFragment {
            if (instance == null) instance = OppoHotFragment()
            return instance!!
        }
    }
}
