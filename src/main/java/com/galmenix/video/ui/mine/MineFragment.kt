/*
 * Builds the profile tab: a collapsing app bar that can be dragged, a banner carousel, and a pager
 * with two child tabs. initView wires these and observes the global login and user-info LiveData
 * from AppConfig, swapping the title view for the info block and loading the avatar. loadData
 * requests banners, and onHiddenChanged reloads user info whenever the fragment is shown to a
 * logged-in user. A companion field caches one instance, and onDestroy clears it only if it is
 * that cached object.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.activity.AvatarLoader
import app.settings.AppConfig
import com.galmenix.video.R
import com.galmenix.video.adapter.BannerImageAdapter
import com.galmenix.video.adapter.CommonFragmentPagerAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.BannerBean
import com.galmenix.video.databinding.FragmentMineBinding
import com.galmenix.video.viewmodel.MineViewModel
import com.youth.banner.indicator.CircleIndicator

class MineFragment : BaseBindingFragment<MineViewModel, FragmentMineBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops a destroyed fragment that is not the cached one from clearing
        // the cached instance.
        if (instance === this) instance = null
    }

    companion object {
        private var instance: MineFragment? = null

        /**
         * The first call creates the fragment, and every later call returns that same object, until
         * it is destroyed with its activity.
         */
        fun getInstance(): MineFragment {
            if (instance == null) instance = MineFragment()
            return instance!!
        }
    }

    private val banners = mutableListOf<BannerBean>()
    private val bannerAdapter by lazy { BannerImageAdapter(banners) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.viewModel = viewModel
        initAppBarBehavior()
        initTabs()
        initBanner()
        AppConfig.loginLiveData?.observe(this) {
            if (it) {
                mBinding.titleView.visibility = View.GONE
                mBinding.infoLayout.visibility = View.VISIBLE
            } else {
                mBinding.titleView.visibility = View.VISIBLE
                mBinding.infoLayout.visibility = View.GONE
            }
        }
        AppConfig.userInfoLiveData?.observe(this) {
            // Copies the global user info into the view model for the layout binding; a null
            // avatar is still passed to the loader.
            viewModel.userInfo.value = it
            val avatar = it?.avatar
            mBinding.avatarImage.apply { AvatarLoader.loadAvatar(avatar, this) }
        }
        viewModel.banners?.observe(this) {
            if (it.isNotEmpty()) {
                // addAll appends to the list the adapter holds, so each non-empty delivery adds
                // after the earlier banners; empty lists change nothing.
                banners.addAll(it)
                bannerAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isHidden is read after super, so the reload runs only when the fragment becomes visible,
        // and a null login value counts as logged out.
        if (!isHidden && AppConfig.loginLiveData?.value == true) {
            viewModel.loadUserInfo()
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadBanners()
    }

    private fun initBanner() {
        mBinding.bannerView.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
    }

    private fun initTabs() {
        val titles = mutableListOf("喜欢", "作品")
        val fragments = mutableListOf(MineLikeFragment.newInstance(), MineProductFragment.newInstance())
        val adapter = CommonFragmentPagerAdapter(childFragmentManager, titles, fragments)
        mBinding.viewPager.adapter = adapter
        // A limit of 2 keeps both tab pages alive when switching between them.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    private fun initAppBarBehavior() {
        val appLayoutParams = mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        with(appLayoutParams) {
            // A new Behavior replaces whatever the params held, and its drag callback always
            // allows the app bar to be dragged by touch.
            behavior = AppBarLayout.Behavior()
            (behavior as AppBarLayout.Behavior).setDragCallback(BehaviorDragCallback())
        }
    }
}
