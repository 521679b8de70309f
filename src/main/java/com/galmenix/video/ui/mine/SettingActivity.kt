/*
 * Settings screen that copies the shared user info into MineViewModel and keeps a notification
 * icon in step with the system notification permission. onResume reads the system state into
 * notificationEnabled. Its observer, registered in initView, swaps the icon and calls
 * enableNotificationTask. As a result, the state is re-synced every time the activity resumes, for
 * example after returning from system settings.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.bean.UserInfoBean
import com.galmenix.video.databinding.ActivitySettingBinding
import com.galmenix.video.viewmodel.MineViewModel
import app.activity.AppLauncher
import app.activity.AvatarLoader
import app.settings.AppConfig

class SettingActivity : BaseBindingActivity<MineViewModel, ActivitySettingBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_setting


    private fun updateUserInfo(userInfoBean: UserInfoBean?) {

        viewModel.userInfo.value = userInfoBean
    }

    /**
     * Acts only while the login value is true. For example, enabled = true while logged in loads
     * setting_notification_sel and sends 1; false loads setting_notification_nor and sends 0.
     */
    private fun updatePushState(enabled: Boolean) {
        val loginLiveData = AppConfig.loginLiveData
        if (loginLiveData.value == true) {
            if (enabled) {
                val mipmap = R.mipmap.setting_notification_sel
                AvatarLoader.loadAvatarPlain(mipmap, mBinding.icon)
                viewModel.enableNotificationTask(1)
            } else {
                val mipmap = R.mipmap.setting_notification_nor
                AvatarLoader.loadAvatarPlain(mipmap, mBinding.icon)
                viewModel.enableNotificationTask(0)
            }
        }
    }

    override fun initData() {
        val userInfoLiveData = AppConfig.userInfoLiveData
        //监听数据更新
        userInfoLiveData?.observe(this) {
            updateUserInfo(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.viewModel = viewModel

        viewModel.notificationEnabled.observe(this) {
            updatePushState(it)
        }

    }

    override fun onResume() {
        super.onResume()
        // Assigning here triggers the notificationEnabled observer, which runs updatePushState.
        viewModel.notificationEnabled.value = AppLauncher.isNotificationEnabled(this)
    }
}
