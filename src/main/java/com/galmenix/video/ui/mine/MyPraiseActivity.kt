/*
 * Screen for praise the user has received. initView binds MessageViewModel and shows the empty
 * state with its tip; initData is left empty.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.widget.TextView
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityMypraiseBinding
import com.galmenix.video.viewmodel.MessageViewModel

class MyPraiseActivity : BaseBindingActivity<MessageViewModel,ActivityMypraiseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_mypraise
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.viewModel = viewModel

        initEmptyView()
        mBinding.stateView.showEmpty()
    }

    private fun initEmptyView() {

        // Must precede showEmpty, because the tip text is assigned only inside the inflate
        // listener registered here.
        mBinding.stateView.setEmptyResource(R.layout.layout_empty)
        mBinding.stateView.setOnInflateListener { _, view ->
            val tip: TextView? = view?.findViewById(R.id.empty_tip_tv)
            tip?.text = "啊哦,还没有人点赞你哦~"
        }

    }

}
