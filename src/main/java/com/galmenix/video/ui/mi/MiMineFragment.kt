/*
 * Builds a profile screen: an app bar holding a banner carousel and either a title or a user info
 * block, above a tab pager with MineLikeFragment and MineProductFragment. initData binds the view
 * model, sets up the app bar, pager and banner, then observes the global login and user LiveData
 * and the view model's banners. Banners are requested from onLazyLoad and reach the carousel
 * through onBannersChanged, which appends to the list the adapter was built from. A companion
 * field holds one shared instance that obtain hands out and onDestroy clears.
 */
package com.galmenix.video.ui.mi

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.galmenix.video.R
import com.galmenix.video.adapter.BannerImageAdapter
import com.galmenix.video.adapter.CommonFragmentPagerAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.BannerBean
import com.galmenix.video.bean.UserInfoBean
import com.galmenix.video.databinding.FragmentMiMineBinding
import com.galmenix.video.ui.mine.MineLikeFragment
import com.galmenix.video.ui.mine.MineProductFragment
import com.galmenix.video.viewmodel.MineViewModel
import com.youth.banner.indicator.CircleIndicator
import app.activity.AvatarLoader
import app.settings.AppConfig

class MiMineFragment : BaseBindingFragment<MineViewModel, FragmentMiMineBinding>() {

    /**
     * Backing list passed to bannerAdapter; onBannersChanged appends to it.
     */
    val banners = mutableListOf<BannerBean>()

    /**
     * Built on first access, which is in initBanner during initData.
     */
    val bannerAdapter: BannerImageAdapter by lazy {
        BannerImageAdapter(banners)
    }

    override fun getLayoutId(): Int = R.layout.fragment_mi_mine

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mBinding.viewModel = viewModel
        initAppBarBehavior()
        initViewPager()
        initBanner()
        // With the safe calls, a null global LiveData means that observer is not registered. The
        // observers are tied to this fragment's lifecycle.
        AppConfig.instance.loginLiveData?.observe(this, this::onLoginStateChanged)
        AppConfig.instance.userInfoLiveData?.observe(this, this::onUserInfoChanged)
        viewModel.banners?.observe(this, this::onBannersChanged)
    }

    private fun onLoginStateChanged(login: Boolean) {
        // Logged in shows the info block and hides the title bar, and logged out does the reverse,
        // so exactly one of the two is visible.
        if (login) {
            mBinding.titleView.visibility = View.GONE
            mBinding.infoLayout.visibility = View.VISIBLE
        } else {
            mBinding.titleView.visibility = View.VISIBLE
            mBinding.infoLayout.visibility = View.GONE
        }
    }

    private fun onUserInfoChanged(userInfoBean: UserInfoBean?) {
        // The global value, null included, goes into this view model and to the avatar loader.
        viewModel.userInfo.value = userInfoBean
        AvatarLoader.loadAvatar(userInfoBean?.avatar, mBinding.avatarImage)
    }

    private fun onBannersChanged(newBanners: List<BannerBean>) {
        // An empty emission leaves the carousel unchanged. Otherwise entries are appended after
        // the existing ones, so 2 existing plus 3 emitted gives 5 slides.
        if (newBanners.isNotEmpty()) {
            banners.addAll(newBanners)
            bannerAdapter.notifyDataSetChanged()
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Results come back through the banners observer registered in initData.
        viewModel.loadBanners()
    }

    fun initViewPager() {
        val titles = mutableListOf(
            "喜欢",
            "作品"
        )
        val fragments = mutableListOf<BaseBindingFragment<*, *>>(
            MineLikeFragment.newInstance(),
            MineProductFragment.newInstance()
        )
        val adapter = CommonFragmentPagerAdapter(childFragmentManager, titles, fragments)
        mBinding.viewPager.adapter = adapter
        // With two pages, a limit of 2 keeps both fragments alive while tabs switch.
        mBinding.viewPager.offscreenPageLimit = 2
        // Tabs are generated from the pager's adapter, so the adapter must be set first.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    fun initBanner() {
        mBinding.bannerView.addBannerLifecycleObserver(this)
                .setAdapter(bannerAdapter)
                .setIndicator(CircleIndicator(context))
    }

    fun initAppBarBehavior() {
        (mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).let { params ->
            params.behavior = AppBarLayout.Behavior()
            (params.behavior as AppBarLayout.Behavior).setDragCallback(AppBarDragCallback())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared only if it still points to this fragment, so destroying an older
        // fragment does not drop a newer instance from obtain.
        if (instance === this) instance = null
    }

    companion object {
        // Single shared instance, created on first request
        var instance: MiMineFragment? = null

        /**
         * Creates the instance on the first call only. Every later call returns that same object,
         * until it is destroyed with its activity.
         */
        fun obtain(): MiMineFragment {
            if (MiMineFragment.instance == null) {
                MiMineFragment.instance = MiMineFragment()
            }
            return MiMineFragment.instance as MiMineFragment
        }
    }

    class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
        /**
         * Returning true permits every drag that starts on the app bar.
         */
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }
}
