/*
 * Placeholder screen for the user's own works. initData configures the empty layout with its tip
 * and switches straight to the empty state. MineViewModel is used only as the type parameter;
 * nothing is loaded or observed.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.widget.TextView
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.databinding.FragmentMineProductBinding
import com.galmenix.video.viewmodel.MineViewModel

class MineProductFragment : BaseBindingFragment<MineViewModel, FragmentMineProductBinding>() {

    companion object {
        fun newInstance(): MineProductFragment {
            return MineProductFragment()
        }
    }


    private fun initEmptyView() {
        binding.stateView.setEmptyResource(R.layout.layout_empty)
        // The tip is written each time the empty layout inflates; the safe calls skip a missing
        // TextView.
        binding.stateView.setOnInflateListener { _, view ->
            val tip: TextView? = view?.findViewById(R.id.empty_tip_tv)
            tip?.text = "啊哦,你还没有发布作品哦~"
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        initEmptyView()
        binding.stateView.showEmpty()
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_product
    }
}
