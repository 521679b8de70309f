/*
 * Drives a verification-code sign-in screen: sendCode requests a code, and submit sends the phone
 * and code either to bindPhone or to loginWithPhone, depending on isBind. Both paths end in
 * fetchUserInfo, which publishes the current user through AppConfig, marks the app logged in and
 * closes every activity except the main one. Login stores the returned token pair in preferences
 * first; a rejected bind clears that pair and publishes logged-out instead.
 */
package com.galmenix.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.ui.main.MainActivity
import app.settings.AppConfig
import app.api2.UserRepo
import app.activity.ActivityNavigator
import app.activity.PreferenceDelegate
import app.activity.ServiceLocator

class LoginCodeViewModel : BaseBindViewModel() {
    var phone: MutableLiveData<String> = MutableLiveData()

    var code: MutableLiveData<String> = MutableLiveData()
    var extra: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts false, so submit logs in unless a screen sets it to true.
     */
    var isBind: MutableLiveData<Boolean> = MutableLiveData(false)

    val apiService: UserRepo by lazy {
        ServiceLocator.getUserRepo()
    }

    fun finishCurrentActivity() {
        ActivityNavigator.currentActivity()?.finish()

        fetchUserInfo()
    }

    fun bindPhone() {
        launchGo({
            val result = apiService.bindPhone(phone.value ?: "", code.value ?: "")
            if (result.isSuccess()) {
                // Only a 200 code counts as bound; any other code from a successful result clears
                // the stored token pair.
                if (result.code() == 200) {
                    // 登陆成功
                    fetchUserInfo()
                } else {
                    // 登陆失败
                    token = ""
                    tokenType = ""
                    AppConfig.loginLiveData.value = false
                }
            } else {
                defUI.toastEvent.value = result.message
            }
        })
    }

    fun fetchUserInfo() {
        launchOnlyresult({
            apiService.getCurrentUser()
        }, {
            AppConfig.loginLiveData.value = true
            AppConfig.userInfoLiveData.value = it

            // After activities are closed, the wallet page opens only when showShellLiveData is
            // exactly false and the user is flagged new_register; a null flag or a null user skips
            // it.
            ActivityNavigator.finishAllExceptMain()

            // Newly registered users are sent to the wallet page once
            if (AppConfig.showShellLiveData.value == false && it?.new_register == true) {
                ActivityNavigator
                    .openWebPageWithSubtitle(
                        "我的钱包",
                        AppConfig.withdrawUrl,
                        "账户流水",
                        "wallet"
                    )
            }
        })
    }

    fun fetchToken() {
        launchOnlyresult({
            apiService.loginWithPhone(phone.value ?: "", code.value ?: "")
        }, {
            // The token pair is saved through the preference delegates before the user lookup
            // starts.
            token = it!!.token
            tokenType = it.token_type
            fetchUserInfo()
        })
    }

    var token: String by PreferenceDelegate("token", "")
    var tokenType: String by PreferenceDelegate("token_type", "")

    /**
     * A true isBind flag sends the code through bindPhone; otherwise the same phone and code
     * fields go to loginWithPhone.
     */
    fun submit() {
        if (isBind.value == true)
            bindPhone()
        else
            fetchToken()
    }

    fun sendCode() {
        launchGo({
            val response = apiService.sendCode(phone.value ?: "")
            if (response.isSuccess()) {
                // 更新 sendCode 的状态
                LiveEventBus.get<String>("COUNTDOWN").post("")
            }
            // The message is shown whether or not the request succeeded, while the countdown event
            // is posted only on success.
            ToastUtils.showShort(response.message)
        })
    }
}
