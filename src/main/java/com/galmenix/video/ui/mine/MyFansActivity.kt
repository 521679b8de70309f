/*
 * Screen for the user's followers. It binds MessageViewModel to the layout and displays just the
 * empty state; initData loads nothing.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.widget.TextView
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityMyfansBinding
import com.galmenix.video.viewmodel.MessageViewModel

class MyFansActivity : BaseBindingActivity<MessageViewModel,ActivityMyfansBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_myfans
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(viewModel)

        initEmptyView()
        mBinding.stateView.showEmpty()
    }

    private fun initEmptyView() {

        // Configured before showEmpty is called in initView, so the listener is in place when the
        // empty layout inflates and sets its tip.
        mBinding.stateView.setEmptyResource(R.layout.layout_empty)
        mBinding.stateView.setOnInflateListener { _, view ->
            val tip: TextView? = view?.findViewById(R.id.empty_tip_tv)
            tip?.text = "啊哦,还没有人关注你哦~"
        }

    }
}
