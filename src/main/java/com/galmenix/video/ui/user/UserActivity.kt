/*
 * Profile screen for the user identified by the userId extra. It loads that user's info, shows the
 * avatar whenever userInfo changes, and pages between works and likes fragments. The title bar's
 * right button opens a report or blacklist menu for signed-in users and sends everyone else into
 * the login flow.
 */
package com.galmenix.video.ui.user

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.galmenix.video.R
import com.galmenix.video.adapter.CommonFragmentPagerAdapter
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityUserBinding
import com.galmenix.video.viewmodel.UserViewModel
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import app.settings.AppConfig
import app.activity.ActivityNavigator
import app.activity.AvatarLoader

class UserActivity : BaseBindingActivity<UserViewModel, ActivityUserBinding>() {
    var userId: String = ""

    override fun initData() {
        // loadUserInfo gets whatever userId holds at this point. initView assigns it from the
        // extras, so the base class's call order decides whether the extra or the empty default is
        // used.
        viewModel.loadUserInfo(userId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.userViewModel = viewModel
        intent.extras?.let {
            userId = it.getString("userId", "")
        }
        setupAppBarBehavior()
        bindViewModel()
        setupViewPager()
    }

    override fun getLayoutId(): Int = R.layout.activity_user

    fun setupAppBarBehavior() {
        // A fresh AppBarLayout.Behavior replaces the one on the layout params so the drag callback
        // below can be attached to it.
        val layoutParams: CoordinatorLayout.LayoutParams = mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = AppBarLayout.Behavior()
        val behavior: AppBarLayout.Behavior = layoutParams.behavior as AppBarLayout.Behavior
        behavior.setDragCallback(AppBarDragCallback())
    }

    /**
     * 默认支持拖拽
     */
    class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
        /**
         * Returning true allows the app bar to be dragged in every state.
         */
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }

    fun bindViewModel() {
        viewModel.userInfo.observe(this, {
            AvatarLoader
                .loadAvatar(it.avatar, mBinding.avatarImage)
        })
        mBinding.titleBar.setOnRightClickListener {
            // Only a loginLiveData value of true counts as signed in; false or null starts the
            // login flow.
            if (AppConfig.loginLiveData.value == true) {
                showMoreMenu()
            } else {
                ActivityNavigator.startLoginFlow()
            }
        }
    }

    fun setupViewPager() {
        val titleList = arrayListOf(
            "作品", "喜欢"
        )

        // Titles and fragments are paired by index, so 作品 shows the works list and 喜欢 the like
        // list. Both fragments get the same userId.
        val fragments = arrayOf(
            UserProductFragment.newInstance(userId, "works"),
            UserProductFragment.newInstance(userId, "like")
        )
        val fragList = mutableListOf(*fragments)
        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, titleList, fragList)
        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    fun showMoreMenu() {
        BottomMenu.build()
            .setMenuList(arrayOf("举报", "拉黑"))
            .setOnMenuItemClickListener { _, _, which ->
                when (which) {
                    0 -> showReportDialog()
                    1 -> showBlacklistDialog()
                }
                false
            }
            .show()
    }

    fun showReportDialog() {
        // A report calls blockUser with 1 and the tapped label as the reason, while the blacklist
        // dialog passes 0 and an empty reason.
        BottomMenu.build()
            .setTitle("请选择举报类型")
            .setMenuList(arrayOf("广告欺诈", "淫秽色情", "骚扰谩骂", "反动政治"))
            .setOnMenuItemClickListener { _, text, _ ->
                viewModel.blockUser(userId, 1, text.toString())
                false
            }
            .show()
    }

    fun showBlacklistDialog() {
        MessageDialog.show("拉黑此人后，TA的视频不会推荐给你，确定要拉黑吗？", null, "确定", "取消")
            .setOkButton { _, _ ->
                viewModel.blockUser(userId, 0, "")
                false
            }
    }
}
