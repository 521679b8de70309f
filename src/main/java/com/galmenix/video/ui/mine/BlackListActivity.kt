/*
 * Shows the user's blacklist in a RecyclerView, switching the StateView between an empty layout
 * and the list. initView wires the adapter and the empty view, and initData asks MineViewModel to
 * load the list and observes blacks. Tapping a row's cancel view passes that row's black_id to
 * cancelUserAccount.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmenix.video.R
import com.galmenix.video.adapter.BlackListAdapter
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityBlacklistBinding
import com.galmenix.video.viewmodel.MineViewModel

class BlackListActivity : BaseBindingActivity<MineViewModel, ActivityBlacklistBinding>() {
    private val adapter: BlackListAdapter by lazy { BlackListAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_blacklist

    override fun initData() {
        viewModel.loadBlacks()
        // setList replaces the rows with each delivered list, and the branch below checks the
        // adapter's row count after that.
        viewModel.blacks.observe(this) {
            adapter.setList(it)
            if (adapter.data.size == 0) {
                binding.stateView.showEmpty()
            } else {
                binding.stateView.showContent()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.mineViewModel = viewModel
        setupEmptyView()
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BlackListActivity.adapter
            this@BlackListActivity.adapter.addChildClickViewIds(R.id.item_black_cancel)
            // Pre-fills with any list already loaded; the observer's setList later replaces these
            // rows instead of appending to them.
            this@BlackListActivity.adapter.addData(viewModel.blacks.value ?: ArrayList())
            this@BlackListActivity.adapter.setOnItemChildClickListener { _, view, position ->
                val bean = this@BlackListActivity.adapter.data[position]
                when (view.id) {
                    R.id.item_black_cancel -> viewModel.cancelUserAccount(bean.black_id)
                }
            }
        }
    }

    private fun setupEmptyView() {
        binding.stateView.setEmptyResource(R.layout.layout_empty)
        // The listener sets the empty layout's tip text when StateView inflates that layout.
        binding.stateView.setOnInflateListener(EmptyStateInflater())
    }
}
