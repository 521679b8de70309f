/*
 * Lists system messages vertically. initData asks MessageViewModel to load messages and observes
 * messages, passing each emission to updateList. updateList appends to the adapter and toggles the
 * state view between content and empty. initView binds the view model into the layout and prepares
 * the empty layout and the recycler.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmenix.video.R
import com.galmenix.video.adapter.SystemHelperAdapter
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.bean.MessageBean
import com.galmenix.video.databinding.ActivitySystemhelperBinding
import com.galmenix.video.viewmodel.MessageViewModel

class SystemHelperActivity : BaseBindingActivity<MessageViewModel,ActivitySystemhelperBinding>() {

    private val adapter: SystemHelperAdapter by lazy { SystemHelperAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_systemhelper
    }

    /**
     * Appends without clearing first. A null or empty list shows the empty state; anything else
     * shows the content.
     */
    private fun updateList(it: List<MessageBean>?) {
        adapter.addData(it?: listOf())
        if (it.isNullOrEmpty()) {
            mBinding.stateView.showEmpty()
        } else {
            mBinding.stateView.showContent()
        }
    }

    override fun initData() {
        // Loading is requested before the observer is attached. LiveData delivers its latest value
        // to a new observer once the lifecycle is active, so a result set earlier still reaches
        // updateList.
        viewModel.loadMessages()

        viewModel.messages.observe(this) {
            updateList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.messageViewModel = viewModel
        initEmptyView()

        initRecyclerView()

    }

    private fun initRecyclerView() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Qualified with this@SystemHelperActivity because, inside run, the bare name is the
            // RecyclerView's own adapter property.
            adapter = this@SystemHelperActivity.adapter
        }
    }

    private fun initEmptyView() {

        mBinding.stateView.setEmptyResource(R.layout.layout_empty)
        // The tip is set each time the empty layout inflates; the safe calls skip a missing
        // TextView.
        mBinding.stateView.setOnInflateListener { _, view ->
            val tip: TextView? = view?.findViewById(R.id.empty_tip_tv)
            tip?.text = "啊哦,还没有系统消息哦~"
        }

    }

}
