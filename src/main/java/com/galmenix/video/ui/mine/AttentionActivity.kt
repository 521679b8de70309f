/*
 * Hosts a two-tab pager with AttentionMyFragment and AttentionFansFragment, and jumps to the
 * second tab whenever a FANSEVENT arrives on the event bus.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import com.aleyn.mvvm.base.NoViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.CommonFragmentPagerAdapter
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.databinding.ActivityAttentionBinding

class AttentionActivity : BaseBindingActivity<NoViewModel, ActivityAttentionBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Tabs are built before the observer is added, so a sticky event finds the pager already
        // filled.
        initTabs()
        // Sticky observation also delivers an event posted before this activity started, so the
        // screen opens on the second tab; the payload string is ignored.
        LiveEventBus.get(FANSEVENT, String::class.java).observeSticky(this) {
            onFansEvent(it)
        }
    }

    private fun onFansEvent(s: String?) {
        binding.attentionViewPager.currentItem = 1
    }

    fun initTabs() {
        val titles = mutableListOf("我的关注", "粉丝")
        val fragments = mutableListOf<BaseBindingFragment<*, *>>(
                AttentionMyFragment.newInstance(),
                AttentionFansFragment.newInstance()
        )
        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, titles, fragments)
        binding.attentionViewPager.adapter = adapter
        binding.attentionTabLayout.setupWithViewPager(binding.attentionViewPager)
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.activity_attention

    companion object {
        /**
         * Bus key shared by this activity and whoever posts the event.
         */
        const val FANSEVENT = "FANSEVENT"
    }
}
