/*
 * Binds a phone number to the current user with an SMS code and then refreshes the user session.
 * sendCode requests the code and posts to the "COUNTDOWN" event bus channel on success. login
 * sends the phone and code, then either loads the current user or clears the stored token. The
 * phone and code fields are expected to be filled from the UI before these calls.
 */
package com.galmenix.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.base.BaseBindViewModel
import app.activity.ActivityNavigator
import app.activity.PreferenceDelegate
import app.activity.ServiceLocator
import app.settings.AppConfig

class BindPhoneViewModel : BaseBindViewModel() {

    /**
     * The token and token type are kept in preferences under these keys, with an empty string as
     * the default.
     */
    private var token: String by PreferenceDelegate("token", "")
    private var tokenType: String by PreferenceDelegate("token_type", "")

    /**
     * 用户Api
     */
    private val api by lazy { ServiceLocator.getUserRepo() }

    val code: MutableLiveData<String> = MutableLiveData()
    val enabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val hint: MutableLiveData<String> = MutableLiveData()
    val phone: MutableLiveData<String> = MutableLiveData()

    /**
     * 手机号登录
     */
    fun login() {

        launchGo({
            // A null phone or code is sent as an empty string.
            val result = api.bindPhone(phone.value ?: "", code.value ?: "")
            when {
                result.isSuccess() -> {
                    // A successful response whose code is not 200 logs the user out locally by
                    // clearing both stored tokens and setting login to false.
                    when (result.code()) {
                        200 -> loadUserInfo()
                        else -> {
                            token = ""
                            tokenType = ""
                            AppConfig.instance.loginLiveData.value = false
                        }
                    }
                }
                else -> defUI.toastEvent.value = (result.message)
            }
        })
    }

    /**
     * 更新登录之后的数据
     */
    private fun loadUserInfo() {
        launchOnlyresult({
            api.getCurrentUser()
        }, {
            // The login flag and user info are set before the current activity is finished, so
            // observers see the new user when the screen closes.
            AppConfig.instance.loginLiveData.value = true
            AppConfig.instance.userInfoLiveData.value = it
            ActivityNavigator.instance.finishCurrentActivity()
        })
    }

    fun sendCode() {
        // The send button is disabled before the request; sendCode does not enable it again.
        enabled.value = false
        launchGo({
            var result = api.sendCode(phone.value ?: "")
            if (result.isSuccess()) {
                // The empty payload only signals the countdown to start; the server message is
                // toasted whether or not the request succeeded.
                LiveEventBus.get<String>("COUNTDOWN").post("")
            }
            ToastUtils.showShort(result.message)
        })
    }
}
