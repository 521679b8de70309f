/*
 * Runs MainViewModel's network work: restoring the signed-in user from a stored token, checking
 * for a newer app version, reporting the notification setting to the server, and submitting
 * scratch-card help codes. Each repository comes from a provider singleton through lazy, so it is
 * not looked up until first used.
 */
package com.galmenix.video.viewmodel

import app.activity.AppLauncher
import app.activity.DialogHelper
import app.activity.PreferenceDelegate
import app.settings.AppConfig
import com.galmenix.video.base.BaseBindViewModel
import com.blankj.utilcode.util.LogUtils

class MainViewModel : BaseBindViewModel() {

    private val versionRepo by lazy(VersionRepoProvider.instance)
    private val userRepo by lazy(UserRepoProvider.instance)
    private val notificationRepo by lazy(NotificationRepoProvider.instance)
    private val scratchersRepo by lazy(ScratchersRepoProvider.instance)
    private var token by PreferenceDelegate("token", "")

    init {
        // Fetches the user only when a non-blank token is stored and login state is exactly false.
        // A null login value skips the fetch, since null == false is false.
        token.takeIf { !it.isNullOrBlank() && AppConfig.instance.loginLiveData.value == false }
            ?.let { fetchUserInfo() }
    }

    fun fetchUserInfo() {
        launchOnlyresult({ userRepo.getCurrentUser() }, {
            AppConfig.instance.loginLiveData.value = true
            AppConfig.instance.userInfoLiveData.value = it
            // Once the profile is stored, the system notification setting is sent to the server as
            // 1 when enabled and 0 otherwise.
            if (AppLauncher.isNotificationEnabled(getApplication())) {
                setNotificationEnabled(1)
            } else {
                setNotificationEnabled(0)
            }
        }, isShowDialog = false)
    }

    fun checkVersion() {
        // VersionCheckCallback receives the result and shows an upgrade dialog only when the
        // server's version code is higher than the installed one.
        launchOnlyresult({ versionRepo.getVersion() }, VersionCheckCallback.instance)
    }

    fun setNotificationEnabled(enabled: Int) {
        launchGo({
            val response = notificationRepo.openNotificationTask(enabled)
            if (response.isSuccess) {
                LogUtils.d("打开通知栏任务")
            } else {
                // A failed response shows the server message as a toast, while success only writes
                // a debug log.
                defUI.toastEvent.value = response.message
            }
        }, isShowDialog = false)
    }

    fun helpScratchCard(helpCode: String) {
        launchOnlyresult({ scratchersRepo.helpScratch(helpCode) }, { DialogHelper.showScratchersSuccess(getApplication()) }, isShowDialog = false)
    }
}
