/*
 * Screen for comments the user has received. It binds MessageViewModel into the layout and then
 * shows only the empty state with its tip. initData is empty, so nothing is loaded.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.widget.TextView
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityMycommentBinding
import com.galmenix.video.viewmodel.MessageViewModel

class MyCommentActivity : BaseBindingActivity<MessageViewModel,ActivityMycommentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_mycomment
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

        // The empty resource and inflate listener must be set before showEmpty in initView, so the
        // tip text is filled when the layout inflates.
        mBinding.stateView.setEmptyResource(R.layout.layout_empty)
        mBinding.stateView.setOnInflateListener { _, view ->
            val tip: TextView? = view?.findViewById(R.id.empty_tip_tv)
            tip?.text = "啊哦,还没有人评论你哦~"
        }

    }

}
