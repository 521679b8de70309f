/*
 * Runs a ShareSDK third-party sign-in and hands the account fields to a ThirdLoginListener. login
 * clears any stored authorization, attaches a LoginActionListener and calls showUser. ShareSDK
 * then calls that listener, whose onComplete exports the platform's stored data and maps it to one
 * onLogin call per platform on the current activity's UI thread. Errors and cancellations are only
 * logged, so the listener gets no call in those cases.
 */
package app.activity

import app.callback.ThirdLoginListener
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import com.galmenix.video.bean.QQBean
import com.galmenix.video.bean.SinaBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

object ThirdLoginHelper {
    fun login(plat: Platform?, onThirdLoginListener: ThirdLoginListener) {
        if (plat == null) {
            return
        }
        // An already-valid authorization is removed first, so each call authorizes afresh.
        if (plat.isAuthValid) {
            plat.db.userId
            plat.removeAccount(true)
        }
        plat.setPlatformActionListener(LoginActionListener(onThirdLoginListener))
        plat.SSOSetting(false) //设置false表示使用SSO授权方式
        // ShareSDK is given the foreground activity from ActivityNavigator at the moment
        // authorization starts.
        ShareSDK.setActivity(ActivityNavigator.currentActivity())
        plat.showUser(null) //授权并获取用户信息
    }

    class LoginActionListener(
        private val onThirdLoginListener: ThirdLoginListener,
    ) : PlatformActionListener {

        override fun onComplete(plat: Platform?, action: Int, res: HashMap<String, Any>?) {
            // The db data is exported on the callback thread before the switch to the UI thread.
            // If there is no current activity, runOnUiThread is skipped and the listener is never
            // called.
            val thirdInfo = plat?.db?.exportData()
            LogUtils.d("onComplete")
            ActivityNavigator.currentActivity()?.runOnUiThread {
                notifyLoginResult(plat, res, thirdInfo, onThirdLoginListener)
            }
            LogUtils.d("platformName:${plat?.name}")
        }

        override fun onError(plat: Platform?, action: Int, t: Throwable?) {
            LogUtils.d("onError:${action}")
            t?.printStackTrace()
        }

        override fun onCancel(plat: Platform?, action: Int) {
            LogUtils.d("onCancel:${action}")
        }

        companion object {
            private fun notifyLoginResult(
                plat: Platform?,
                res: HashMap<String, Any>?,
                thirdInfo: String?,
                onThirdLoginListener: ThirdLoginListener,
            ) {
                // Only SinaWeibo, Wechat and QQ produce a callback, and only when res is non-null;
                // any other platform name is ignored. The second onLogin argument differs by
                // platform: Sina passes its token, while Wechat and QQ pass a unionid, with QQ
                // using "" when it is null.
                when (plat?.name) {
                    "SinaWeibo" -> { // 新浪微博
                        val bean = GsonUtils.fromJson(thirdInfo, SinaBean::class.java)
                        if (res != null) {
                            onThirdLoginListener.onLogin(bean.userID, bean.token, bean.nickname, bean.icon)
                        }
                    }
                    "Wechat" -> { // 微信
                        if (res != null) {
                            // Wechat values come from res, not the exported db data; a missing or
                            // non-String key is passed on as "" (an app not bound to the open
                            // platform gets no unionid).
                            val openId = res["openid"] as? String ?: ""
                            val unionId = res["unionid"] as? String ?: ""
                            val nickName = res["nickname"] as? String ?: ""
                            val avatarURL = res["headimgurl"] as? String ?: ""
                            onThirdLoginListener.onLogin(openId, unionId, nickName, avatarURL)
                        }
                    }
                    "QQ" -> {
                        val bean = GsonUtils.fromJson(thirdInfo, QQBean::class.java)
                        if (res != null) {
                            onThirdLoginListener.onLogin(bean.userID, bean.unionid ?: "", bean.nickname, bean.icon)
                        }
                    }
                }
            }
        }
    }
}
