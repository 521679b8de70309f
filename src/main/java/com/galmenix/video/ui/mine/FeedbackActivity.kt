/*
 * Shows the feedback screen, with the feedback type choices laid out in a three-column grid filled
 * from a fixed list of two type names. The view model is bound to the layout for the rest of the
 * form, and initData loads nothing.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.galmenix.video.R
import com.galmenix.video.adapter.FeedTypeAdapter
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityFeedbackBinding
import com.galmenix.video.viewmodel.FeedbackViewModel

class FeedbackActivity : BaseBindingActivity<FeedbackViewModel, ActivityFeedbackBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_feedback

    private val typeNames = mutableListOf("软件问题", "建议反馈")
    private val adapter: FeedTypeAdapter by lazy { FeedTypeAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewModel = viewModel
        setupRecycler()
    }

    override fun initData() {

    }

    private fun setupRecycler() {
        binding.feedbackTypeList.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@FeedbackActivity.adapter
            this@FeedbackActivity.adapter.setOnItemClickListener { _, _, _ ->
            }
            // addData appends, so the grid gets the two names once for each setupRecycler call,
            // and initView makes that call once.
            this@FeedbackActivity.adapter.addData(typeNames)
        }
    }
}
