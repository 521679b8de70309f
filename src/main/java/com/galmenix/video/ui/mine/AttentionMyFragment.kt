/*
 * Lists the view model's attentions, lets each row toggle its attention and opens that user's page
 * when a row is tapped. Rows are seeded from the current value and replaced on each emission. A
 * single row is dropped when an ATTENTIONCANCELEVENT arrives with selected false. initData wires
 * the empty view, the bus observer, the recycler and the LiveData observer in that order, and
 * onLazyLoad starts the load.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.nukc.stateview.StateView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.AttentionAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.AttentionBean
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.databinding.FragmentAttentionMyBinding
import com.galmenix.video.ui.user.UserActivity
import com.galmenix.video.viewmodel.MineViewModel
import app.activity.ActivityNavigator

class AttentionMyFragment :
        BaseBindingFragment<MineViewModel, FragmentAttentionMyBinding>() {

    companion object {
        fun newInstance(): AttentionMyFragment = AttentionMyFragment()
    }

    val adapter: AttentionAdapter by lazy { AttentionAdapter() }

    fun initRecycler() {
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AttentionMyFragment.adapter
        }
        // Child clicks are delivered only for view ids registered here, so the toggle handler
        // below depends on this line.
        adapter.addChildClickViewIds(R.id.item_attention)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            var item = adapter.data[position] as AttentionBean
            when (view.id) {
                R.id.item_attention -> {
                    // Passes the row position along with the target user id.
                    viewModel.toggleAttention(item.toUser_id, position)
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            var item = adapter.data[position] as AttentionBean
            ActivityNavigator.instance.launchActivityWithBundle(
                    UserActivity::class.java,
                    Bundle().apply {
                        putString("userId", item.toUser_id)
                    }
            )
        }
        // Seeds rows from the current value, or adds none while the value is still null.
        adapter.addData(viewModel.attentions.value ?: mutableListOf())
        adapter.animationEnable = true
        adapter.isAnimationFirstOnly = false
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    fun initEmptyView() {
        mBinding.stateView.setEmptyResource(R.layout.layout_empty)
        mBinding.stateView.setOnInflateListener(MyEmptyInflateListener())
    }

    private fun onAttentionListChanged(it: List<AttentionBean>) {
        // Replaces the rows, so the seeded list is not added a second time. The state view follows
        // this emission's size.
        adapter.setList(it)
        if (it.isEmpty()) {
            mBinding.stateView.showEmpty()
        } else {
            mBinding.stateView.showContent()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initEmptyView()
        observeCancelEvents()
        initRecycler()
        viewModel.attentions.observe(this) {
            onAttentionListChanged(it)
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        viewModel.loadAttentions("guanzhu")
    }

    fun observeCancelEvents() {
        // Plain observe, unlike observeSticky, receives only events posted after this
        // registration, for as long as the fragment lives.
        LiveEventBus.get("ATTENTIONCANCELEVENT", ItemUpdateEvent::class.java)
                .observe(this) {
                    onCancelEvent(it)
                }
    }

    private fun onCancelEvent(it: ItemUpdateEvent) {
        // Only a cancel (selected false) removes a row. For example, selected false with position
        // 2 removes the third row, while selected true leaves the list alone. The position must
        // index the adapter's current data.
        if (!it.selected) {
            adapter.removeAt(it.position)
            // After the removal, every row is rebound so the rows that shifted are redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_attention_my

    class MyEmptyInflateListener : StateView.OnInflateListener {
        override fun onInflate(viewType: Int, view: View?) {
            // The safe calls change nothing if the view or the tip TextView is missing.
            view?.findViewById<TextView>(R.id.empty_tip_tv)?.text = "啊哦,你还没有关注别人哦~"
        }

    }

}
