/*
 * Shows and updates which login methods are linked to the current account: the phone number and
 * the WeChat, QQ and Weibo nicknames. Each field is seeded once from AppConfig's user info when
 * the view model is built. Each bind method first checks whether its field is blank; if so, it
 * starts a phone-binding screen or a ShareSDK third-party login. A successful third-party login
 * calls bindAccount, which sends the ids to the account repository and then writes the nickname
 * both to this view model and to the shared user info.
 */
package com.galmenix.video.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import com.galmenix.video.ui.mine.BindPhoneActivity
import app.callback.ThirdLoginListener
import app.activity.ActivityNavigator
import app.activity.ServiceLocator
import app.activity.ThirdLoginHelper
import app.settings.AppConfig

class AccountManagerViewModel : BaseViewModel() {

    /**
     * The repository is fetched from ServiceLocator only on first use, so building the view model
     * does not touch it.
     */
    private val repository by lazy { ServiceLocator.getAccountRepo() }

    val phone: MutableLiveData<String> = MutableLiveData()

    /**
     * Each of these getters returns the same LiveData instance as its backing field, so observing
     * phoneData sees every change made to phone.
     */
    val phoneData: MutableLiveData<String> get() = phone

    val wbName: MutableLiveData<String> = MutableLiveData()

    val qqData: MutableLiveData<String> get() = qqName

    val qqName: MutableLiveData<String> = MutableLiveData()

    val wbData: MutableLiveData<String> get() = wbName

    val wxData: MutableLiveData<String> get() = wxName

    val wxName: MutableLiveData<String> = MutableLiveData()

    /**
     * This is a snapshot of the user info at construction; in this class only bindAccount updates
     * the third-party names afterwards.
     */
    init {
        phone.value = AppConfig.instance.userInfoLiveData.value?.phone
        wxName.value = AppConfig.instance.userInfoLiveData.value?.wx_name
        qqName.value = AppConfig.instance.userInfoLiveData.value?.qq
        wbName.value = AppConfig.instance.userInfoLiveData.value?.wb_name
    }

    /**
     * 账号绑定相关操作, 需要维护两份数据
     */
    private fun bindAccount(type: String, nikename: String, openid: String, unionid: String) {
        // The first block performs the request; the second block handles the returned result.
        launchOnlyresult(
            {
                repository.bindAccount(
                    type = type,
                    nikename = nikename,
                    openid = openid,
                    unionid = unionid
                )
            },
            { result ->
                val attr = AppConfig.instance.userInfoLiveData.value
                when (type) {
                    "wx" -> {
                        ToastUtils.showShort("微信绑定成功!")
                        wxName.value = nikename
                        attr?.wx_name = nikename
                        AppConfig.instance.userInfoLiveData.value?.wx_name = nikename
                    }
                    "qq" -> {
                        ToastUtils.showShort("QQ绑定成功!")
                        qqName.value = nikename
                        attr?.qq = nikename
                        AppConfig.instance.userInfoLiveData.value?.qq = nikename
                    }
                    "wb" -> {
                        ToastUtils.showShort("微博绑定成功!")
                        wbName.value = nikename
                        attr?.wb_name = nikename
                        AppConfig.instance.userInfoLiveData.value?.wb_name = nikename
                    }
                }
                // Assigning the value again notifies LiveData observers of the changed nickname;
                // if no user info was held, attr is null and null is posted.
                AppConfig.instance.userInfoLiveData.value = attr
            }
        )
    }

    fun bindPhone() {
        when {
            // A null or blank phone opens BindPhoneActivity; otherwise only a toast is shown.
            phone.value.isNullOrBlank() -> ActivityNavigator.instance.launchAuthorized(BindPhoneActivity::class.java)
            else -> ToastUtils.showShort("您已绑定了手机号!")
        }
    }

    fun bindQq() {
        when {
            // Only a blank QQ name starts the login; the callback's headimg is not used.
            qqName.value.isNullOrBlank() -> ThirdLoginHelper.login(ShareSDK.getPlatform(QQ.NAME), object : ThirdLoginListener {
                override fun onLogin(openid: String, unionid: String, nikename: String, headimg: String) {
                    bindAccount("qq", nikename, openid, unionid)
                }
            })

            else -> ToastUtils.showShort("您已经绑定了QQ!")
        }
    }

    fun bindWeibo() {
        when {
            wbName.value.isNullOrBlank() -> ThirdLoginHelper.login(ShareSDK.getPlatform(SinaWeibo.NAME), object : ThirdLoginListener {
                override fun onLogin(openid: String, unionid: String, nikename: String, headimg: String) {
                    bindAccount("wb", nikename, openid, unionid)
                }
            })

            else -> ToastUtils.showShort("您已经绑定了微博!")
        }
    }

    fun bindWechat() {
        when {
            wxName.value.isNullOrBlank() -> ThirdLoginHelper.login(ShareSDK.getPlatform(Wechat.NAME), object : ThirdLoginListener {
                override fun onLogin(openid: String, unionid: String, nikename: String, headimg: String) {
                    bindAccount("wx", nikename, openid, unionid)
                }
            })

            // 已经绑定
            else -> ToastUtils.showShort("您已经绑定了微信!")
        }
    }
}
