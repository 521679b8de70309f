/*
 * Drives a login screen that offers phone-code login and binding, WeChat, QQ and Weibo sign-in
 * through ShareSDK, and one-click operator login. The UI binds to the MutableLiveData fields for
 * input, and the agreement flags gate most entry points before any request is sent. The
 * third-party and one-click paths call the user repository and store the returned token and token
 * type through preference-delegated properties. They then either open LoginThirdActivity when the
 * account has no phone or request the current user. That final user request publishes login state
 * and user info on the AppConfig singleton and closes non-main activities.
 */
package com.galmenix.video.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import app.api2.UserRepo
import com.galmenix.video.base.BaseBindViewModel
import app.settings.AppConfig
import app.callback.ThirdLoginListener
import common.util.Logger
import com.galmenix.video.ui.user.LoginCodeActivity
import com.galmenix.video.ui.user.LoginThirdActivity
import app.activity.ActivityNavigator
import app.activity.CommonUtils
import app.activity.PreferenceDelegate
import app.activity.ServiceLocator
import app.activity.ThirdLoginHelper

class LoginViewModel : BaseBindViewModel() {

    /**
     * Phone number for login; only sendLoginCode reads it.
     */
    val loginPhone = MutableLiveData<String>()
    /**
     * Phone number for binding; only sendBindCode reads it.
     */
    val bindPhone = MutableLiveData<String>()
    /**
     * Gates sendLoginCode and the WeChat, QQ and Weibo logins; these stay blocked until the UI
     * sets it to true.
     */
    val agreedToTerms = MutableLiveData<Boolean>()
    /**
     * Gates only loginWechatWithPrivacy.
     */
    val agreedToPrivacy = MutableLiveData<Boolean>()
    val nickname = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()

    //返回登录接口
    private val api: UserRepo by lazy {
        // Resolved on first use, so the locator is not called until a request runs.
        ServiceLocator.getUserRepo()
    }
    /**
     * Delegated property under the key "token" with an empty default; only setToken writes it.
     */
    private var tokenPref by PreferenceDelegate("token", "")
    /**
     * Same as tokenPref, under the key "token_type"; only setTokenType writes it.
     */
    private var tokenTypePref by PreferenceDelegate("token_type", "")

    /**
     * Because both flags start at false, the null branch in the checks below matters only if the
     * UI later writes null.
     */
    init {
        agreedToTerms.value = false
        agreedToPrivacy.value = false
    }

    //获取用户信息
    fun fetchUserInfo() = launchOnlyresult({ api.currentUser() }, { response ->
        AppConfig.instance.let {
            // postValue can be called from any thread, so observers of AppConfig get the login
            // state and the user even if this block runs off the main thread.
            it.loginLiveData.postValue(true)
            it.userInfoLiveData.postValue(response)
            // Unlike loadUserInfo, this path opens the wallet page after every fetch it handles,
            // with no check of showShellLiveData or new_register.
            ActivityNavigator.instance.let { nav ->
                nav.finishNonMainActivity()
                nav.openWebPageWithSubtitle(
                    "我的钱包",
                    it.withdrawUrl,
                    "账户流水",
                    "wallet"
                )
            }
        }
    })

    /**
     * Called by finishLogin, socialLogin and verifySecOperation; thirdLogin uses fetchUserInfo
     * instead.
     */
    fun loadUserInfo() {
        // The response may be null, hence the safe call on new_register; a null response still
        // posts true to loginLiveData.
        launchOnlyresult({ api.currentUser() }, {
            AppConfig.instance.let { config ->
                config.loginLiveData.postValue(true)
                config.userInfoLiveData.postValue(it)
                ActivityNavigator.instance.let { nav ->
                    nav.finishNonMainActivity()
                    // The wallet opens only when showShellLiveData is exactly false (null does not
                    // count) and the user has just registered.
                    if (config.showShellLiveData.value == false && it?.new_register == true) {
                        // For example, new_register true with showShellLiveData never set leaves
                        // the user where finishNonMainActivity left them.
                        nav.openWebPageWithSubtitle(
                            "我的钱包",
                            config.withdrawUrl,
                            "账户流水",
                            "wallet"
                        )
                    }
                }
            }
        })
    }

    //发送登录验证码
    fun sendLoginCode() {
        // A null flag counts as false, so the toast shows and no code is requested.
        if (agreedToTerms.value == null || agreedToTerms.value == false) {
            ToastUtils.showShort("需先同意星河用户协议和隐私政策!")
            return
        }

        // The value is read once, so the phone that is validated is the same phone that is sent.
        val phone = loginPhone.value
        if (!phone.isNullOrBlank() && CommonUtils.isValidPhone(phone)) {
            // The code screen is launched before the request starts; isBind false marks it as a
            // login rather than a binding.
            val bundle = Bundle()
            bundle.putString("phone", phone)
            bundle.putBoolean("isBind", false)
            ActivityNavigator.instance.launchActivityWithBundle(LoginCodeActivity::class.java, bundle)
            launchGo({
                val response = api.sendCode(phone)
                if (response.isSuccess()) {
                    // COUNTDOWN is posted with an empty payload and only on success; the server
                    // message is toasted in either case.
                    LiveEventBus.get<String>("COUNTDOWN").post("")
                }
                defUI.toastEvent.setValue(response.message)
            })
        } else {
            ToastUtils.showShort("请输入正确的手机号码!")
        }
    }

    //发送绑定验证码
    fun sendBindCode() {
        // Same flow as sendLoginCode, except that it reads bindPhone, sets isBind to true and has
        // no agreement check.
        val phone = bindPhone.value
        if (!phone.isNullOrBlank() && CommonUtils.isValidPhone(phone)) {
            val bundle = Bundle()
            bundle.putString("phone", phone)
            bundle.putBoolean("isBind", true)
            ActivityNavigator.instance.launchActivityWithBundle(LoginCodeActivity::class.java, bundle)
            launchGo({
                val response = api.sendCode(phone)
                if (response.isSuccess()) {
                    LiveEventBus.get<String>("COUNTDOWN").post("")
                }
                defUI.toastEvent.setValue(response.message)
            })
        } else {
            ToastUtils.showShort("请输入正确的手机号码!")
        }
    }

    //打开用户协议
    fun showUserAgreement() {
        // The terms page loads customizeSecondUrl; the privacy page below loads customizeUrl.
        ActivityNavigator.instance.openWebPageWithTitleFlag(
            "星河用户协议",
            AppConfig.instance.customizeSecondUrl,
            true
        )
    }

    //打开隐私政策
    fun showPrivacyPolicy() {
        ActivityNavigator.instance.openWebPageWithTitleFlag(
            "星河隐私政策",
            AppConfig.instance.customizeUrl,
            true
        )
    }

    //微信登录
    fun loginWithWechat() {
        if (agreedToTerms.value == null || agreedToTerms.value == false) {
            ToastUtils.showShort("需先同意星河用户协议和隐私政策!")
            return
        }

        // The three social logins reset noticeShown to false, while loginWechatWithPrivacy sets it
        // to true.
        AppConfig.instance.noticeShown = false
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        ThirdLoginHelper.login(platform, object : ThirdLoginListener {
            override fun onLogin(openid: String, unionid: String, nickname: String, avatar: String) {
                // Each platform passes its own type tag to the server: "wechat", "qq" or "wb".
                socialLogin("wechat", openid, unionid, nickname, avatar)
            }
        })
    }

    //qq登录
    fun loginWithQq() {
        if (agreedToTerms.value == null || agreedToTerms.value == false) {
            ToastUtils.showShort("需先同意星河用户协议和隐私政策!")
            return
        }

        AppConfig.instance.noticeShown = false
        val platform = ShareSDK.getPlatform(QQ.NAME)
        ThirdLoginHelper.login(platform, object : ThirdLoginListener {
            override fun onLogin(openid: String, unionid: String, nickname: String, avatar: String) {
                socialLogin("qq", openid, unionid, nickname, avatar)
            }
        })
    }

    //微博登录
    fun loginWithWeibo() {
        if (agreedToTerms.value == null || agreedToTerms.value == false) {
            ToastUtils.showShort("需先同意星河用户协议和隐私政策!")
            return
        }

        AppConfig.instance.noticeShown = false
        val platform = ShareSDK.getPlatform(SinaWeibo.NAME)
        ThirdLoginHelper.login(platform, object : ThirdLoginListener {
            override fun onLogin(openid: String, unionid: String, nickname: String, avatar: String) {
                socialLogin("wb", openid, unionid, nickname, avatar)
            }
        })
    }

    /**
     * 需同意隐私政策的微信登录
     */
    fun loginWechatWithPrivacy() {
        // Checks agreedToPrivacy, not agreedToTerms, so it has its own gate from the other social
        // logins.
        if (agreedToPrivacy.value == null || agreedToPrivacy.value == false) {
            ToastUtils.showShort("需先同意星河用户协议和隐私政策!")
            return
        }

        AppConfig.instance.noticeShown = true
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        ThirdLoginHelper.login(platform, object : ThirdLoginListener {
            override fun onLogin(openid: String, unionid: String, nickname: String, avatar: String) {
                // Goes to thirdLogin, which closes only the current activity and always opens the
                // wallet after fetching the user.
                thirdLogin("wechat", openid, unionid, nickname, avatar)
            }
        })
    }

    fun finishLogin() {
        // The current activity is finished before the user request, so loadUserInfo's navigation
        // acts on the activities that remain.
        ActivityNavigator.instance.currentActivity()?.finish()
        loadUserInfo()
    }

    fun socialLogin(type: String, openid: String, unionid: String, nickname: String, avatar: String) {
        Logger.log("type:$type,openid:$openid,unionid:$unionid,nickname:$nickname,avatar:$avatar")
        launchOnlyresult({
            api.loginWithThirdParty(type, openid, unionid, nickname, avatar)
        }, {
            // Token and type are stored before either branch, so they are kept even when the user
            // is sent on to add a phone.
            setToken(it.token)
            setTokenType(it.token_type)
            val phone = it.phone
            // A null or blank phone routes to LoginThirdActivity; its bundle carries the avatar,
            // nickname and type from the platform callback, not from the response.
            if (phone.isNullOrBlank()) {
                ActivityNavigator.instance.let { navigator ->
                    navigator.finishNonMainActivity()
                    val bundle = Bundle()
                    bundle.putString("avatar", avatar)
                    bundle.putString("nickname", nickname)
                    bundle.putString("type", type)
                    navigator.launchActivityWithBundle(LoginThirdActivity::class.java, bundle)
                }
            } else {
                // When a phone is present, loadUserInfo decides whether the wallet opens.
                loadUserInfo()
            }
        })
    }

    /**
     * Same request as socialLogin, but it closes only the current activity on the no-phone branch
     * and calls fetchUserInfo otherwise.
     */
    private fun thirdLogin(type: String, openid: String, unionid: String, nickname: String, avatar: String) {
        Logger.log("type:$type,openid:$openid,unionid:$unionid,nickname:$nickname,avatar:$avatar")
        launchOnlyresult({
            api.loginWithThirdParty(type, openid, unionid, nickname, avatar)
        }, {
            setToken(it.token)
            setTokenType(it.token_type)
            val phone = it.phone
            if (phone.isNullOrBlank()) {
                ActivityNavigator.instance.let { navigator ->
                    navigator.finishCurrentActivity()
                    val bundle = Bundle()
                    bundle.putString("avatar", avatar)
                    bundle.putString("nickname", nickname)
                    bundle.putString("type", type)
                    navigator.launchActivityWithBundle(LoginThirdActivity::class.java, bundle)
                }
            } else {
                // fetchUserInfo opens the wallet page with no further condition.
                fetchUserInfo()
            }
        })
    }

    /**
     * Public so that callers outside these flows can also replace the stored token.
     */
    fun setToken(token: String) {
        tokenPref = token
    }

    fun setTokenType(type: String) {
        tokenTypePref = type
    }

    //验证一键登录运营商返回的token
    fun verifySecOperation(secToken: String, secOpToken: String, secOperator: String) =
        launchOnlyresult({ api.loginWithOneClick(secToken, secOpToken, secOperator) }, {
            // The one-click response names the token user_token, not token as in the third-party
            // response.
            setToken(it.user_token)
            setTokenType(it.token_type)
            loadUserInfo()
        })

    fun openOtherLogin() {
        ActivityNavigator.instance.let {
            // The current activity is finished before startLoginFlow opens the other login path.
            it.finishCurrentActivity()
            it.startLoginFlow()
        }
    }
}
