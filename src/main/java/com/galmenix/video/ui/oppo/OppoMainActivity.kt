/*
 * Hosts the home and hot fragments under two bottom tabs and passes lifecycle and back-press
 * events to both video players, Jzvd and GSYVideoManager. initView binds the tab clicks and opens
 * the home tab. Each tab switch restyles the two labels and, in one transaction, shows one
 * fragment while hiding the other. The fragments come from their obtain() caches, so this activity
 * uses the same instances those companions hold.
 */
package com.galmenix.video.ui.oppo

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.jzvd.Jzvd
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityOppomainBinding
import app.activity.TextStyler
import com.galmenix.video.viewmodel.OppoViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager

class OppoMainActivity : BaseBindingActivity<OppoViewModel, ActivityOppomainBinding>() {

    /**
     * Index 0 is home and 1 is hot, and switchTab relies on this order.
     */
    private val fragments = mutableListOf<Fragment>(OppoHomeFragment.obtain(), OppoHotFragment.obtain())

    override fun getLayoutId(): Int {
        return R.layout.activity_oppomain
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Both players pause together because either tab may hold a playing video.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
        GSYVideoManager.onResume(false)
    }

    override fun onBackPressed() {
        // A full-screen GSY video handles the back press first and Jzvd gets the next chance. The
        // activity goes back only if neither handles it.
        if (GSYVideoManager.backFromWindowFull(this)) return
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(mViewModel)
        bindTabClicks()
        switchTab(R.id.oppo_bottom_home_tv)
    }

    private fun bindTabClicks() {
        mBinding.homeTv.setOnClickListener {
            switchTab(it.id)
        }
        mBinding.hotTv.setOnClickListener {
            switchTab(it.id)
        }
    }

    private fun switchTab(id: Int) {
        // Any other id matches no branch and leaves the tabs unchanged.
        when (id) {
            R.id.oppo_bottom_home_tv -> {
                mBinding.homeTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                mBinding.hotTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_bottom_text
                    )
                )
                TextStyler.setBold(mBinding.homeTv, true)
                TextStyler.setBold(mBinding.hotTv, false)
                showFragment(0)
            }
            R.id.oppo_bottom_hot_tv -> {
                mBinding.homeTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_bottom_text
                    )
                )
                mBinding.hotTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                TextStyler.setBold(mBinding.homeTv, false)
                TextStyler.setBold(mBinding.hotTv, true)
                showFragment(1)
            }
        }
    }
    private fun showFragment(index: Int) {
        val targetFragment = fragments[index]
        val transaction = this.supportFragmentManager.beginTransaction()
        // Hiding every fragment first means only the target stays visible, whichever fragment was
        // shown before.
        hideFragments(transaction)
        // A fragment is added only on its first show, and later switches just toggle its
        // visibility, so each fragment keeps its view and list.
        if (!targetFragment.isAdded) {
           transaction.add(R.id.oppo_content_fl, targetFragment)
        }
        transaction.show(targetFragment)
        // Commits at once, and the commit still goes ahead after the activity's state has been
        // saved.
        transaction.commitNowAllowingStateLoss()
    }


    private fun hideFragments(transaction: FragmentTransaction) {
        for (fragment in fragments) {
            transaction.hide(fragment)
        }
    }

}
