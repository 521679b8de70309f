/*
 * Shows a rewards screen made of four lists (sign-in days, red packets, activity scenes and
 * tasks), each held in a view model LiveData and drawn by its own adapter. initView attaches the
 * adapters, wires their click handlers and then subscribes to event-bus messages and to the four
 * LiveData lists. Loading starts in lazyLoad or on pull-to-refresh, and every list change reaches
 * the screen through the observers in observeData. Sign-in and ad-video task actions run only
 * after a reward ad reports completion, and the event-bus messages carry an adapter position back
 * to this fragment.
 */
package com.galmenix.video.ui.welfare

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.WelfareActiveAdapter
import com.galmenix.video.adapter.WelfareRedAdapter
import com.galmenix.video.adapter.WelfareSignAdapter
import com.galmenix.video.adapter.WelfareTaskAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.TaskItemBean
import com.galmenix.video.databinding.FragmentWelfareBinding
import com.galmenix.video.viewmodel.WelfareViewModel
import app.activity.ActivityNavigator
import app.activity.AdVideoManager
import app.activity.DialogHelper
import app.activity.TimeFormatter
import app.callback.VideoCompleteListener
import app.settings.AppConfig

class WelfareFragment : BaseBindingFragment<WelfareViewModel, FragmentWelfareBinding>() {
    /**
     * Each adapter is created once per fragment, attached in its init method and refilled by
     * observeData.
     */
    private val signAdapter: WelfareSignAdapter by lazy { WelfareSignAdapter() }
    private val redAdapter: WelfareRedAdapter by lazy { WelfareRedAdapter() }
    private val activeAdapter: WelfareActiveAdapter by lazy { WelfareActiveAdapter() }
    private val taskAdapter: WelfareTaskAdapter by lazy { WelfareTaskAdapter() }
    override fun getLayoutId() = R.layout.fragment_welfare
    /**
     * The adapters are attached before observeData subscribes, so the first LiveData value has an
     * attached adapter to replace.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(viewModel)
        initRefresh()
        initRedList()
        initSignList()
        initActiveList()
        initTaskList()
        observeEvents()
        observeData()
    }

    /**
     * Data is requested from the base class's lazy hook rather than initView; loadAll fills all
     * four lists.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadAll()
    }

    private fun initRefresh() {
        mBinding.refreshLayout.setRefreshHeader(mBinding.header)
        mBinding.refreshLayout.setOnRefreshListener {
            // The header closes after 2000 ms whether or not loading has finished; emptying each
            // list first clears every adapter through its observer before loadAll refills them.
            it.finishRefresh(2000)
            viewModel.signs.value = arrayListOf()
            viewModel.reds.value = arrayListOf()
            viewModel.scenes.value = arrayListOf()
            viewModel.tasks.value = arrayListOf()
            viewModel.loadAll()

        }
    }

    private fun initSignList() {
        mBinding.signRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = signAdapter
        }
        // Seeds the adapter with whatever the view model already holds; a null value becomes an
        // empty list.
        signAdapter.addData(viewModel.signs.value ?: arrayListOf())
        signAdapter.addChildClickViewIds(R.id.item_sign_double)
        signAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_sign_double) {
                val item = signAdapter.data[position]
                // Both fields are compared with today's date; only the pair siCompare == 1 and
                // datCompare == 2 continues, and any other tap does nothing.
                val siCompare = TimeFormatter.compareWithToday(item.type)
                val datCompare = TimeFormatter.compareWithToday(item.is_sign)
                if (siCompare == 1 && datCompare == 2) {
                    val loggedIn = AppConfig.loginLiveData.value == true
                    // A logged-out user gets no ad and no sign-in.
                    if (!loggedIn) return@setOnItemChildClickListener
                    AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
                        override fun onVideoComplete() {
                            // The adapter position is passed on so that later event-bus messages
                            // can point back to the same row.
                            viewModel.signIn(activity as AppCompatActivity, position)
                        }
                    })
                }
            }
        }
    }

    private fun initRedList() {
        mBinding.redRecycler.apply {
            // Red packets are laid out in 5 columns.
            layoutManager = GridLayoutManager(context, 5)
            adapter = redAdapter
        }
        redAdapter.addData(viewModel.reds.value ?: arrayListOf())
        redAdapter.setOnItemClickListener { adapter, _, position ->
            val item = viewModel.reds.value?.get(position)
            viewModel.doubleRedReward(item?.id ?: 0, item?.point.toString())
        }
    }

    private fun initActiveList() {
        mBinding.activeRecycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = activeAdapter
        }
        activeAdapter.addData(viewModel.scenes.value ?: arrayListOf())
    }

    private fun initTaskList() {
        mBinding.taskRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskAdapter
        }
        taskAdapter.addData(viewModel.tasks.value ?: arrayListOf())
        taskAdapter.addChildClickViewIds(R.id.item_task_finish)
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_task_finish) {
                val task = adapter.data[position] as TaskItemBean
                val eventType = task.task_event
                val taskStatus = task.task_status
                val taskId = task.id
                // Only statuses 1 and 2 act; any other value ignores the tap.
                when (taskStatus) {
                    1 -> {
                        //去完成
                        if (eventType == "watch_ad_video") {
                            AdVideoManager.getInstance().showRewardAd(object :
                                VideoCompleteListener {
                                override fun onVideoComplete() {
                                    viewModel.completeTask(task.task_key, taskId.toString())
                                }
                            })
                        } else {
                            val url = task.action_value
                            ActivityNavigator.openAuthorizedWebPage("",url)
                        }
                    }
                    2 -> {
                        //领取
                        viewModel.receiveRed(taskId)
                    }
                }
            }
        }
    }

    private fun observeEvents() {

        // The payload is a row position that must be inside the adapter's data; the row is marked
        // is_double = 1 and setData redraws only that row.
        LiveEventBus.get("WELFARESIGNEVENT", Int::class.java).observe(this) {
            signAdapter.let { adapter ->
                val data = adapter.data[it]
                data.is_double = 1
                adapter.setData(it, data)
            }
        }
        // 双倍签到
        LiveEventBus.get("WELFARESIGNDOUBLEEVENT", Int::class.java).observe(this) {
            signAdapter.let { adapter ->
                val data = adapter.data[it]
                DialogHelper.showWelfareTip(
                    activity as AppCompatActivity,
                    "签到成功",
                    data.amount
                ) { view ->
                    AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
                        override fun onVideoComplete() {
                            viewModel.signIn(activity as AppCompatActivity, it)
                        }
                    })
                }
            }
        }

        // 红包加倍成功

        LiveEventBus.get<String>("WELFAREREDDOUBLEEVENT", String::class.java).observe(this) {
            // The payload string is the dialog's content. The dialog is attached to
            // ActivityNavigator.currentActivity() rather than this fragment's activity.
            DialogHelper.showWelfareTip2(
                ActivityNavigator.currentActivity() as AppCompatActivity,
                it,
                "红包领取成功"
            )
        }
    }

    private fun observeData() {
        // setList replaces an adapter's contents wholesale, so the empty lists set during refresh
        // clear the screen until new data arrives.
        viewModel.signs.observe(this) {
            signAdapter.setList(it)
        }
        viewModel.reds.observe(this) {
            redAdapter.setList(it)
        }
        viewModel.scenes.observe(this) {
            activeAdapter.setList(it)
        }
        viewModel.tasks.observe(this) {
            taskAdapter.setList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The invite dialog is checked once, when the view is created; a later login does not show
        // it.
        if (AppConfig.loginLiveData.value == true) {
            DialogHelper.showWelfareInvite(activity as AppCompatActivity, "37.6元")
        }

    }

    companion object
}
