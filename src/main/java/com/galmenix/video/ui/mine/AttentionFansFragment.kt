/*
 * Lists the view model's fans in a recycler and uses a StateView that shows an empty message when
 * the list has no rows. initData sets up the empty view, seeds the adapter with the current value
 * and then observes fans. onLazyLoad asks the view model to load.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.nukc.stateview.StateView
import com.galmenix.video.R
import com.galmenix.video.adapter.AttentionAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.databinding.FragmentAttentionFansBinding
import com.galmenix.video.viewmodel.MineViewModel

class AttentionFansFragment :
        BaseBindingFragment<MineViewModel, FragmentAttentionFansBinding>() {

    companion object {
        fun newInstance(): AttentionFansFragment = AttentionFansFragment()
    }

    val adapter: AttentionAdapter by lazy { AttentionAdapter() }

    fun initRecycler() {
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AttentionFansFragment.adapter
        }
        // Seeds rows from the current value, or adds none while the value is still null.
        adapter.addData(viewModel.fans.value ?: mutableListOf())
        adapter.animationEnable = true
        // With false, the scale-in animation replays each time a row is bound again, not only the
        // first time it appears.
        adapter.isAnimationFirstOnly = false
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    fun initEmptyView() {
        mBinding.stateView.setEmptyResource(R.layout.layout_empty)
        mBinding.stateView.setOnInflateListener(FansEmptyInflateListener())
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Runs before the observer, so the inflate listener is in place before showEmpty first
        // inflates the empty layout.
        initEmptyView()
        initRecycler()
        viewModel.fans.observe(this) {
            // Each emission replaces the rows, so the seeded list is not added a second time. The
            // state view follows this emission's size.
            adapter.setList(it)
            if (it.isEmpty()) {
                mBinding.stateView.showEmpty()
            } else {
                mBinding.stateView.showContent()
            }
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        viewModel.loadAttentions("fllow")
    }

    override fun getLayoutId(): Int = R.layout.fragment_attention_fans

    class FansEmptyInflateListener : StateView.OnInflateListener {
        override fun onInflate(viewType: Int, view: View?) {
            // The safe calls change nothing if the view or the tip TextView is missing.
            view?.findViewById<TextView>(R.id.empty_tip_tv)?.text = "啊哦,还没有人关注你哦~"
        }

    }

}
