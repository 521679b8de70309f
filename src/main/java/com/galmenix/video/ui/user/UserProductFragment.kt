/*
 * Shows one user's videos in a three-column grid, loaded by the user id and type passed as
 * fragment arguments. initViews reads the arguments, sets up the empty view and the grid, then
 * observes the view model's videoList. loadData asks the view model to fetch with the stored id
 * and type. Each list that is emitted replaces the adapter contents and switches the state view
 * between empty and content.
 */
package com.galmenix.video.ui.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.galmenix.video.R
import com.galmenix.video.adapter.UserProductAdapter2
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.databinding.FragmentUserProductBinding
import com.galmenix.video.viewmodel.UserViewModel

/**
 * 用户作品视频列表
 */
class UserProductFragment : BaseBindingFragment<UserViewModel, FragmentUserProductBinding>() {

    private var userId: String = ""
    private var type: String = ""

    private val adapter by lazy { UserProductAdapter2() }

    companion object {
        /**
         * Both values go into the arguments bundle, so they survive fragment recreation, and
         * initViews reads them back under the same keys.
         */
        fun newInstance(userId: String, type: String): UserProductFragment =
            UserProductFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("userId", userId)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_product

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // If the arguments or keys are missing, both fields stay as empty strings, and loadData
        // still passes those on.
        arguments?.let {
            userId = it.getString("userId", "")
            type = it.getString("type", "")
        }
        setupEmptyView()
        initRecyclerView()
        // Passing this ties the updates to the fragment's lifecycle.
        viewModel.videoList.observe(this) { list ->
            onVideoListChanged(list)
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadVideos(userId, type)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 3)
        binding.recyclerView.adapter = adapter
        // Seeds the grid with any list the view model already holds, or with nothing if it holds
        // none.
        adapter.addData(viewModel.videoList.value ?: emptyList())
    }

    private fun setupEmptyView() {
        binding.stateView.setEmptyResource(R.layout.layout_empty)
        // Runs when the empty layout is inflated and sets its tip text.
        binding.stateView.setOnInflateListener { _, view: View? ->
            val tipView = view?.findViewById<TextView>(R.id.empty_tip_tv)
            tipView?.text = "暂无数据"
        }
    }

    private fun onVideoListChanged(list: List<VideoBean>) {
        // setList replaces the items shown, so the seeded list is not added a second time.
        adapter.setList(list)
        if (list.isEmpty()) {
            binding.stateView.showEmpty()   // 空态
        } else {
            binding.stateView.showContent()   // 内容态
        }
    }
}
