/*
 * Hosts four tab fragments in one container and switches between them by hiding all of them and
 * showing the chosen one in a single transaction. A tab click reaches selectTab, which restyles
 * the four bottom labels and then calls showFragment with that tab's index in fragments. The order
 * of that list fixes the mapping: home is 0, hot is 1, welfare is 2 and mine is 3. The activity
 * also passes pause, resume, back and destroy events to both GSYVideoManager and Jzvd, so playback
 * follows its lifecycle.
 */
package com.galmenix.video.ui.mi

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.jzvd.Jzvd
import com.mob.secverify.SecVerify
import com.galmenix.video.R
import com.galmenix.video.adapter.LoginSecVerifyAdapter
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityMiMainBinding
import com.galmenix.video.ui.shell.ShellMessageFragment
import com.galmenix.video.viewmodel.MiViewModel
import app.activity.TextStyler
import com.shuyu.gsyvideoplayer.GSYVideoManager

class MiMainActivity : BaseBindingActivity<MiViewModel, ActivityMiMainBinding>() {
    /**
     * selectTab indexes this list with 0 to 3, so reordering it changes which fragment each tab
     * opens. MiHotFragment.obtain() hands back the instance it holds until that fragment's
     * onDestroy clears it.
     */
    val fragments = mutableListOf<Fragment>(
        MiHomeFragment.getInstance(),
        MiHotFragment.obtain(),
        ShellMessageFragment.getInstance(),
        MiMineFragment.obtain()
    )


    override fun getLayoutId(): Int = R.layout.activity_mi_main

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTabListeners()
        // Replacing clears the copies restored into the container when the activity is recreated,
        // so only the instances in fragments are shown and hidden.
        supportFragmentManager.beginTransaction().replace(R.id.mi_main_content_fl, fragments[0]).commitNowAllowingStateLoss()
        // fragments[0] was just added by the replace above, so showFragment skips its add step and
        // only hides the other fragments and shows this one.
        selectTab(R.id.main_bottom_home_tv)
        SecVerify.setAdapterClass(LoginSecVerifyAdapter::class.java)
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        // The back press is offered first to GSYVideoManager and then to Jzvd.backPress(). The activity
        // handles it itself only when both return false.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are released together so neither keeps holding a video once the activity
        // that hosts them is gone.
        Jzvd.releaseAllVideos()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the GSYVideoManager and Jzvd calls in onResume, so pause and resume stay paired.
        GSYVideoManager.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes in the reverse order of onPause: Jzvd first, then GSYVideoManager.
        Jzvd.goOnPlayOnResume()
        GSYVideoManager.onResume(false)
    }


    /**
     * Each of the four handlers passes the clicked view's id straight to selectTab, so the label's
     * id alone decides the tab.
     */
    fun initTabListeners() {
        mBinding.mainBottomHomeTv.setOnClickListener { onHomeTabClick(it) }
        mBinding.mainBottomHotTv.setOnClickListener { onHotTabClick(it) }
        mBinding.mainBottomWelfareTv.setOnClickListener { onWelfareTabClick(it) }
        mBinding.mainBottomMineTv.setOnClickListener { onMineTabClick(it) }
    }

    private fun onHomeTabClick(view: View) {
        selectTab(view.id)
    }

    private fun onHotTabClick(view: View) {
        selectTab(view.id)
    }

    private fun onWelfareTabClick(view: View) {
        selectTab(view.id)
    }

    private fun onMineTabClick(view: View) {
        selectTab(view.id)
    }

    /**
     * The id picks one branch. That label gets base_white and bold, and the other three get
     * main_bottom_text and normal weight. For example, the hot label's id leads to
     * showFragment(1), which shows MiHotFragment. An id that matches none of the four labels
     * changes nothing.
     */
    fun selectTab(viewId: Int) {
        when (viewId) {
            R.id.main_bottom_home_tv -> {
                mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                TextStyler.setBold(mBinding.mainBottomHomeTv, true)
                TextStyler.setBold(mBinding.mainBottomHotTv, false)
                TextStyler.setBold(mBinding.mainBottomWelfareTv, false)
                TextStyler.setBold(mBinding.mainBottomMineTv, false)
                showFragment(0)
            }

            R.id.main_bottom_hot_tv -> {
                mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                TextStyler.setBold(mBinding.mainBottomHomeTv, false)
                TextStyler.setBold(mBinding.mainBottomHotTv, true)
                TextStyler.setBold(mBinding.mainBottomWelfareTv, false)
                TextStyler.setBold(mBinding.mainBottomMineTv, false)
                showFragment(1)
            }

            R.id.main_bottom_welfare_tv -> {
                mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                TextStyler.setBold(mBinding.mainBottomHomeTv, false)
                TextStyler.setBold(mBinding.mainBottomHotTv, false)
                TextStyler.setBold(mBinding.mainBottomWelfareTv, true)
                TextStyler.setBold(mBinding.mainBottomMineTv, false)
                showFragment(2)
            }

            R.id.main_bottom_mine_tv -> {
                mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
                mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                TextStyler.setBold(mBinding.mainBottomHomeTv, false)
                TextStyler.setBold(mBinding.mainBottomHotTv, false)
                TextStyler.setBold(mBinding.mainBottomWelfareTv, false)
                TextStyler.setBold(mBinding.mainBottomMineTv, true)
                showFragment(3)
            }
        }
    }

    /**
     * index must lie in 0..3 or fragments[index] throws. commitNowAllowingStateLoss runs the
     * transaction at once, so isAdded is already true on the next call. It also does not throw
     * after the activity's state has been saved.
     */
    fun showFragment(index: Int) {
        val fragment = fragments[index]
        val transaction = supportFragmentManager.beginTransaction()
        hideAllFragments(transaction)
        // A fragment is added to the container only on its first visit, and later visits just show
        // it again. This way it keeps its views and loaded data between tab switches.
        if (!fragment.isAdded) {
            transaction.add(R.id.mi_main_content_fl, fragment)
        }
        transaction.show(fragment)
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * The fragment about to be shown is hidden here too. The show queued after this call in
     * showFragment leaves only that fragment visible, and the fragments that stay hidden receive
     * onHiddenChanged(true), where MiHotFragment pauses GSYVideoManager.
     */
    fun hideAllFragments(transaction: FragmentTransaction) {
        fragments.forEach {
            transaction.hide(it)
        }
    }

}
