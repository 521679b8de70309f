/*
 * Lists hot videos in a pull-to-refresh RecyclerView backed by HotViewModel. loadData and the
 * load-more gesture call loadVideos, refresh clears the rows first and then calls it, and each
 * list posted to videos is appended by addVideoList, which also switches between the empty state
 * and content. Taps on a row's share, praise and comment views go through onItemChildClick. Share
 * opens a dialog, praise goes to the view model when logged in, and comment opens
 * HotDetailActivity with the row's fields. Praise results come back over LiveEventBus on the
 * HOTPRAISEEVENT key and update the count of the row at the given position.
 */
package com.galmenix.video.ui.hot

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.nukc.stateview.StateView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.HotAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.ShareInfoBean
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.FragmentHotBinding
import com.galmenix.video.viewmodel.HotViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.umeng.analytics.MobclickAgent
import app.activity.ActivityNavigator
import app.activity.DialogHelper
import app.settings.AppConfig
import com.shuyu.gsyvideoplayer.GSYVideoManager

class HotFragment : BaseBindingFragment<HotViewModel, FragmentHotBinding>() {
    companion object {
        /**
         * Held in the companion so that getInstance hands out one fragment, and onDestroy clears
         * it.
         */
        private var sharedInstance: HotFragment? = null
        fun getInstance(): HotFragment {
            // The first call creates the fragment and every later call returns that same instance,
            // until it is destroyed with its activity.
            if (null == sharedInstance)
                sharedInstance = HotFragment()
            return sharedInstance as HotFragment
        }
    }

    /**
     * Lazy, so initRecycler, addVideoList and the praise handler all use one adapter.
     */
    private val adapterLazy: Lazy<HotAdapter> = lazy { HotAdapter() }

    private fun getAdapter() = adapterLazy.value

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(mViewModel)
        initRefresh()
        initEmptyView()
        initRecycler()
        observePraiseEvent()
        // Each delivery is appended rather than swapped in, so onRefresh clears the rows before a
        // fresh load.
        mViewModel.videos.observe(this) {
            addVideoList(it)
        }
    }

    override fun loadData() {
        super.loadData()
        // The result arrives through the videos observer set up in initView.
        mViewModel.loadVideos()
    }

    override fun getLayoutId() = R.layout.fragment_hot

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        // The identity check keeps a newer instance created by getInstance from being dropped when
        // an older one is destroyed.
        if (sharedInstance === this) sharedInstance = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            // Only pauses, and showing the fragment again does not resume playback here.
            GSYVideoManager.onPause()
    }

    private fun observePraiseEvent() {
        LiveEventBus.get("HOTPRAISEEVENT", ItemUpdateEvent::class.java)
            .observe(this) { onPraiseEvent(it) }
    }

    private fun onPraiseEvent(it: ItemUpdateEvent) {
        // The event's position indexes adapter data directly, so it must still point at the row
        // that was tapped.
        val item = getAdapter().data[it.position]
        // An unselected event undoes a praise: zan 5 becomes 4 and is_dianzan becomes 0. A
        // selected event turns 5 into 6 with is_dianzan 1.
        if (!it.selected) {
            item.apply {
                zan--
                is_dianzan = 0
            }
        } else {
            item.apply {
                zan++
                is_dianzan = 1
            }
        }
        getAdapter().data[it.position] = item
        // The non-null payload lets a payload-aware bind update just part of the row instead of
        // rebinding all of it.
        getAdapter().notifyItemChanged(it.position, "praise")
    }

    //热点列表item点击事件
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        // The index i is the adapter position of the tapped row, and the cast relies on HotAdapter
        // holding VideoBean rows.
        val item = adapter.data[i] as VideoBean
        when (view.id) {
            R.id.item_hot_share -> {
                MobclickAgent.onEvent(ActivityNavigator.currentActivity(), "hot_share", "HotFragment")
                val share: ShareInfoBean? = item.share_info
                // The dialog is shown only while the fragment has a context, and missing share
                // fields become empty strings.
                context?.run {
                    DialogHelper.showShareDialog(
                        share?.title ?: "",
                        share?.desc ?: "",
                        share?.image ?: "",
                        share?.link ?: "",
                        null
                    )
                }
            }
            R.id.item_praise_count -> {
                MobclickAgent.onEvent(ActivityNavigator.currentActivity(), "hot_praise", "HotFragment")
                // A null login value counts as logged out and starts the login flow instead.
                if (AppConfig.loginLiveData.value == true) {
                    mViewModel.praiseVideo(item.id ?: "", i)
                } else
                    ActivityNavigator.startLoginFlow()
            }
            R.id.item_comment_count -> {
                MobclickAgent.onEvent(
                    ActivityNavigator.currentActivity(),
                    "hot_comment_click",
                    "HotFragment"
                )
                // The keys match those read in HotDetailActivity.initView. A null string stored
                // here comes back there as an empty string, and a null is_guanzhu is sent as 0,
                // meaning not followed.
                val bundle = Bundle()
                bundle.putString("videoId", item.id)
                bundle.putString("userId", item.user_id)
                bundle.putString("avatar", item.user?.avatar)
                bundle.putString("videoUrl", item.video_url)
                bundle.putString("content", item.video_desc)
                bundle.putString("videoImg", item.video_img)
                bundle.putInt("attention", item.is_guanzhu ?: 0)
                bundle.putString("username", item.user?.nickname)
                ActivityNavigator.launchActivityWithBundle(
                    HotDetailActivity::class.java,
                    bundle
                )
            }
        }
    }

    //设置下拉刷新
    private fun initRefresh() {
        mBinding.refreshLayout.run {
            setOnRefreshListener {
                onRefresh(it)
            }
            setOnLoadMoreListener {
                onLoadMore(it)
            }
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The argument is a delay in milliseconds, so the footer closes one second later whether
        // or not loading has finished.
        it.finishLoadMore(1000)
        // Same call as the first load, and addVideoList appends the posted list after the existing
        // rows.
        mViewModel.loadVideos()
    }

    private fun onRefresh(it: RefreshLayout) {
        it.finishRefresh(1000)
        // The active observer gets the empty list while the old rows are still shown, so it does
        // not show the empty state before new items arrive.
        mViewModel.videos.value = arrayListOf()
        // Clears the adapter so the rows of the new load replace the old ones instead of following
        // them.
        getAdapter().setList(null)
        mViewModel.loadVideos()
    }

    private fun addVideoList(list: List<VideoBean>) {
        getAdapter().apply {
            addData(list)
            // addData appends. The empty state shows only when no rows are held at all, so an
            // empty load-more page keeps the rows already loaded.
            if (data.isEmpty())
                mBinding.stateView.showEmpty()
            else
                mBinding.stateView.showContent()
        }
    }

    private fun initEmptyView() {
        mBinding.stateView
            .setEmptyResource(R.layout.layout_empty)
        mBinding.stateView.setOnInflateListener(object : StateView.OnInflateListener {
            override
            // Runs on each StateView inflation, and only a layout containing empty_tip_tv gets the
            // hot-list tip.
            fun onInflate(viewType: Int, view: View?) {
                view?.findViewById<TextView>(R.id.empty_tip_tv)?.text = "啊哦,暂无热点数据哦~"
            }
        })
    }

    private fun initRecycler() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Inside run, a bare getAdapter would resolve to RecyclerView's own getter, so the
            // fragment's adapter is named through this@HotFragment.
            adapter = this@HotFragment.getAdapter()
        }
        getAdapter().run {
            addChildClickViewIds(
                R.id.item_hot_share,
                R.id.item_praise_count,
                R.id.item_comment_count
            )
            setOnItemChildClickListener { adapter, view, i ->
                onItemChildClick(adapter, view, i)
            }
            // Starts a recreated view empty: the observer's first delivery brings the videos
            // already loaded, so they are not listed twice.
            setList(null)
            animationEnable = true
            // With this false, ScaleIn plays each time a row appears, including rows scrolled back
            // into view.
            isAnimationFirstOnly = false
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        }
    }
}
