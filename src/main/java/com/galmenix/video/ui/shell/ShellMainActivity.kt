/*
 * Hosts a bottom tab bar that switches the content area sm_content_fl between the shared home and
 * about fragments. onCreateContent puts the home fragment in place and then binds the two tab
 * labels. Either click goes to onTabSelected, which recolours and bolds the labels and calls
 * showFragment. showFragment hides both fragments, adds the target if needed and shows it, so
 * index 0 is home and 1 is about.
 */
package com.galmenix.video.ui.shell

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityShellMainBinding
import com.galmenix.video.viewmodel.ShellViewModel
import app.activity.TextStyler

class ShellMainActivity : BaseBindingActivity<ShellViewModel, ActivityShellMainBinding>() {

    //当前fragment
    private var currentIndex = 0

    /**
     * getInstance runs during construction, so every new activity reuses the same fragment
     * objects.
     */
    private val aboutFragment: ShellAboutFragment = ShellAboutFragment.getInstance()

    private val homeFragment: ShellHomeFragment = ShellHomeFragment.getInstance()

    /**
     * The order sets the indices used by showFragment: 0 is home, 1 is about.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(homeFragment, aboutFragment)

    /**
     * Both tab handlers just forward the view id, so onTabSelected picks the tab by the clicked
     * view's id, not by which handler ran.
     */
    fun onAboutTabClick(v: View) {
        onTabSelected(v.id)
    }

    fun onHomeTabClick(v: View) {
        onTabSelected(v.id)
    }

    override fun initExtra() {

    }

    override fun getLayoutId() = R.layout.activity_shell_main

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        val fragment = fragments[0]
        // commitNow puts home into the container before this method returns, so a later
        // showFragment(0) finds it already added and only shows it.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.sm_content_fl, fragment)
            .commitNow()

        bindClickListeners()
    }

    //切换fragment
    private fun showFragment(position: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment: Fragment = fragments[position]
        hideAllFragments(transaction)
        // Adding a fragment that is already added throws IllegalStateException, so each fragment
        // is added only on its first display.
        if (!fragment.isAdded) {
            transaction.add(R.id.sm_content_fl, fragment)
        }
        transaction
            .show(fragment)
            .commitAllowingStateLoss()
        currentIndex = position
    }

    private fun onTabSelected(viewId: Int) {
        // An id matching neither tab falls through, leaving the labels and the shown fragment
        // unchanged.
        when (viewId) {
            R.id.sm_bottom_home_tv -> {
                mBinding.homeTabText.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                mBinding.aboutTabText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_bottom_text
                    )
                )
                TextStyler.setBold(mBinding.homeTabText, true)
                TextStyler.setBold(mBinding.aboutTabText, false)

                showFragment(0)
            }

            R.id.sm_bottom_about_tv -> {
                mBinding.homeTabText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_bottom_text
                    )
                )
                mBinding.aboutTabText.setTextColor(ContextCompat.getColor(this, R.color.base_white))

                TextStyler.setBold(mBinding.homeTabText, false)
                TextStyler.setBold(mBinding.aboutTabText, true)

                showFragment(1)
            }
        }
    }

    private fun hideAllFragments(transaction: FragmentTransaction) {
        for (fragment in fragments) {
            transaction.hide(fragment)
        }
    }

    private fun bindClickListeners() {
        mBinding.homeTabText.setOnClickListener { v: View -> this.onHomeTabClick(v) }
        mBinding.aboutTabText.setOnClickListener { v: View -> this.onAboutTabClick(v) }
    }
}
