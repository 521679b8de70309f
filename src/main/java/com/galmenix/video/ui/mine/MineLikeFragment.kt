/*
 * Shows the signed-in user's liked videos in a three-column grid backed by MineViewModel. Every
 * emission of viewModel.videos goes through updateList, which replaces the adapter contents and
 * switches the state view between content and empty. Reloads come from two sources: login-state
 * changes, observed from onLazyLoad, and the HOMEPRAISEEVENT and HOTPRAISEEVENT bus keys. Each
 * reload first clears the grid and then calls loadVideos, and only when AppConfig.loginLiveData
 * holds true. Logging out empties both the view model's list and the adapter.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.UserProductAdapter2
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.FragmentMineLikeBinding
import com.galmenix.video.viewmodel.MineViewModel
import app.settings.AppConfig

class MineLikeFragment : BaseBindingFragment<MineViewModel, FragmentMineLikeBinding>() {

    companion object {
        fun newInstance(): MineLikeFragment {
            return MineLikeFragment()
        }
    }

    /**
     * Created lazily once per fragment and shared by the recycler and every update path below.
     */
    private val adapter: UserProductAdapter2 by lazy { UserProductAdapter2() }

    /**
     * The event payload is ignored: any praise change reloads the whole list. A null or false
     * login value skips the reload.
     */
    private fun onHomePraiseEvent(event: ItemUpdateEvent) {
        val loginLiveData = AppConfig.loginLiveData
        if (loginLiveData.value == true) {
            adapter.setList(ArrayList())
            viewModel.loadVideos()
        }
    }

    /**
     * Same reload as onHomePraiseEvent, triggered by the HOTPRAISEEVENT key.
     */
    fun onHotPraiseEvent(event:ItemUpdateEvent)
    {
        val loginLiveData = AppConfig.loginLiveData
        if (loginLiveData.value == true) {
            adapter.setList(ArrayList())
            viewModel.loadVideos()
        }
    }

    private fun initEmptyView() {
        // The inflate listener fills the tip text each time the empty layout is inflated; a
        // missing TextView is skipped by the safe calls.
        binding.stateView.setEmptyResource(R.layout.layout_empty)
        binding.stateView.setOnInflateListener { _, view ->
            val tip: TextView? = view?.findViewById(R.id.empty_tip_tv)
            tip?.text = "啊哦,你还没有喜欢的作品哦~"
        }
    }

    private fun initRecycler() {
        binding.likeList.run {
            layoutManager = GridLayoutManager(context, 3)
            // Qualified with this@MineLikeFragment because, inside run, the bare name refers to
            // the RecyclerView's own adapter property.
            adapter = this@MineLikeFragment.adapter
            // Seeds the grid with any cached videos, or an empty list when the value is null. This
            // does not duplicate items: the observer registered later in initData calls
            // updateList, which clears the adapter before adding.
            this@MineLikeFragment.adapter.addData(viewModel.videos.value ?: listOf())

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        initEmptyView()
        initRecycler()

        // Both bus observers use this fragment as lifecycle owner, so they stop delivering once it
        // is destroyed.
        LiveEventBus.get("HOMEPRAISEEVENT", ItemUpdateEvent::class.java).observe(this) {
            onHomePraiseEvent(it)
        }
        LiveEventBus.get("HOTPRAISEEVENT", ItemUpdateEvent::class.java).observe(this)
        {
            onHotPraiseEvent(it)
        }

        viewModel.videos.observe(this) {
            updateList(it)
        }
    }

    /**
     * Clears and then adds, so each emission replaces the grid. A null list is treated as empty
     * and shows the empty state.
     */
    private fun updateList(it: List<VideoBean>?) {
        adapter.data.clear()
        adapter.addData(it ?: listOf())
        if (it.isNullOrEmpty()) {
            binding.stateView.showEmpty()
        } else {
            binding.stateView.showContent()
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        val loginLiveData = AppConfig.loginLiveData
        // The login observer is registered here rather than in initData, so login-driven loads
        // start only from onLazyLoad.
        loginLiveData.observe(this) {
            onLoginStateChanged(it)
        }

        if (loginLiveData.value == true) {
            viewModel.loadVideos()
        }
    }

    private fun onLoginStateChanged(login: Boolean) {
        if (login) {
            viewModel.loadVideos()
        } else {
            // Setting an empty list reaches updateList through the videos observer and shows the
            // empty state.
            viewModel.videos.value = ArrayList()
            adapter.setList(ArrayList())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_like
    }


}
