package com.galmenix.video.ui.mi

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.HotAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.FragmentMiHotBinding
import com.galmenix.video.ui.hot.HotDetailActivity
import com.galmenix.video.viewmodel.MiViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.activity.ActivityNavigator
import app.activity.DialogHelper
import app.settings.AppConfig

class MiHotFragment : BaseBindingFragment<MiViewModel, FragmentMiHotBinding>() {

    /**
     * obtain() builds the fragment once and returns that same instance on every later call until
     * it is destroyed with its activity, so the adapter and its data live as long as the instance
     * does.
     */
    companion object {
        private var instance: MiHotFragment? = null
        fun obtain(): MiHotFragment {
            if (instance == null) {
                instance = MiHotFragment()
            }
            return instance!!
        }
    }


    val adapter: HotAdapter by lazy { HotAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_mi_hot

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewModel = viewModel

        initRefreshLayout()
        initStateView()
        initRecyclerView()
        initPraiseObserver()

        // Each emission is appended to what the adapter already holds, so every list counts as one
        // more page. stateView switches through showEmpty() only while the adapter holds nothing,
        // and through showContent() otherwise, so an empty page keeps the rows already loaded.
        viewModel.videoList.observe(this) { list ->
            adapter.addData(list)
            if (adapter.data.isEmpty()) {
                binding.stateView.showEmpty()
            } else {
                binding.stateView.showContent()
            }
        }
    }

    fun initPraiseObserver() {
        // it.position indexes adapter.data directly, so the event must refer to the list as it is
        // now.
        LiveEventBus.get("HOTPRAISEEVENT", ItemUpdateEvent::class.java).observe(this) {
            val praiseItem = adapter.data[it.position]
            if (!it.selected) {
                // zan moves by one and _dianzan mirrors the selection as 0 or 1. For example, zan
                // 10 deselected becomes 9 with _dianzan 0.
                praiseItem.zan = praiseItem.zan - 1
                praiseItem.is_dianzan = 0
            } else {
                praiseItem.zan = praiseItem.zan + 1
                praiseItem.is_dianzan = 1
            }
            adapter.data[it.position] = praiseItem
            // The "praise" payload reaches onBindViewHolder, so the adapter can tell this change
            // apart from a full rebind.
            adapter.notifyItemChanged(it.position, "praise")
        }
    }

    fun initRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MiHotFragment.adapter
        }

        adapter.addChildClickViewIds(R.id.item_hot_share, R.id.item_praise_count, R.id.item_comment_count)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as VideoBean
            when (view.id) {
                R.id.item_praise_count -> {
                    // Only an explicit true counts as logged in. A null value, where no state has
                    // been set yet, leads to the login flow.
                    if (AppConfig.instance.loginLiveData.value == true) {
                        viewModel.praiseVideo(item.id ?: "", position)
                    } else {
                        ActivityNavigator.instance.startLoginFlow()
                    }
                }

                R.id.item_hot_share -> {
                    val share = item.share_info
                    context?.let {
                        DialogHelper.showShareDialog(
                            share?.title ?: "",
                            share?.desc ?: "",
                            share?.image ?: "",
                            share?.link ?: "",
                            null
                        )
                    }
                }

                R.id.item_comment_count -> {
                    val bundle = Bundle()
                    bundle.putString("videoId", item.id)
                    bundle.putString("userId", item.user_id)
                    bundle.putString("avatar", item.user?.avatar)
                    bundle.putString("videoUrl", item.video_url)
                    bundle.putString("content", item.video_desc)
                    bundle.putString("videoImg", item.video_img)
                    bundle.putInt("attention", item.is_guanzhu ?: 0)
                    bundle.putString("username", item.user?.nickname)
                    ActivityNavigator.instance.launchActivityWithBundle(HotDetailActivity::class.java, bundle)
                }

            }
        }
        // Starts a recreated view empty: the observer's first delivery brings the list the view
        // model already holds, so it is not blank before the next load nor listed twice.
        adapter.setList(null)
        adapter.animationEnable = true
        // Items animate every time they appear, not only the first time.
        adapter.isAnimationFirstOnly = false
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    fun initStateView() {
        binding.stateView.setEmptyResource(R.layout.layout_empty)
        binding.stateView.setOnInflateListener { _, view ->
            val emptyTv = view?.findViewById<TextView>(R.id.empty_tip_tv)
            emptyTv?.text = "啊哦,暂无热点数据哦~"
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadVideoList()
    }


    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        if (instance === this) instance = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            GSYVideoManager.onPause()
        }
    }


    private fun onRefresh(it: RefreshLayout) {
        it.finishRefresh(1000)
        // Setting an empty list notifies the observer above before the adapter is cleared, so it
        // keeps the rows shown. After both are emptied, the next load starts from an empty list.
        viewModel.videoList.value = mutableListOf()
        adapter.setList(null)
        viewModel.loadVideoList()
    }

    private fun onLoadMore(it: RefreshLayout) {
        it.finishLoadMore(1000)
        viewModel.loadVideoList()
    }

}
