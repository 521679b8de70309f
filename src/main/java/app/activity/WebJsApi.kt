package app.activity

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.galmenix.video.bean.UrlBean
import common.util.AppInfo
import common.util.JsonParser
import common.util.Logger
import wendu.dsbridge.CompletionHandler

/**
 * Methods exposed to the web page's JavaScript; each call is forwarded to [mCallback].
 */
class WebJsApi(jsInterface: WebJsCallbacks) {

    @JavascriptInterface
    fun appPage(param: Any) {
        Logger.log("appPage()," + "param:$param")
        // Every throttled method here asks the same ClickThrottle.instance, so whether a call to
        // one method can suppress a call to another depends on that shared instance; a suppressed
        // call is dropped without any error reaching JavaScript.
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        // With no callback set the call ends here. The following safe call still checks again
        // because mCallback is a public var that may change between the two reads.
        mCallback ?: return
        mCallback?.appPage(param)
    }

    @JavascriptInterface
    fun closePage(param: Any) {
        Logger.log("closePage()")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        // The current activity is finished before the callback check, so the page closes even when
        // mCallback is null, and the callback runs only after finish has been requested.
        ActivityNavigator.instance.finishCurrentActivity()
        mCallback ?: return
        mCallback?.closePage(param)
    }

    @JavascriptInterface
    fun fuliDatiTipCountOver(param: Any) {
        Logger.log("fuliDatiTipCountOver()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.fuliDatiTipCountOver(param)
    }

    @JavascriptInterface
    fun fuliDatiTipErrorChooseAsyn(param: Any, handler: CompletionHandler<Void?>) {
        Logger.log("fuliDatiTipErrorChooseAsyn()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.fuliDatiTipErrorChooseAsyn(param, handler)
    }

    @JavascriptInterface
    fun fuliDatiWatchVideoAsyn(param: Any, handler: CompletionHandler<Void?>) {
        Logger.log("fuliDatiWatchVideoAsyn()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.fuliDatiWatchVideoAsyn(param, handler)
    }

    @JavascriptInterface
    fun fuliJiugonggeGiftTip(param: Any) {
        Logger.log("fuliJiugonggeGiftTip()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.fuliJiugonggeGiftTip(param)
    }

    @JavascriptInterface
    fun fuliJiugonggeWatchVideoAsyn(param: Any, handler: CompletionHandler<String?>) {
        Logger.log("fuliJiugonggeWatchVideoAsyn()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.fuliJiugonggeWatchVideoAsyn(param, handler)
    }

    @JavascriptInterface
    fun getAppVersion(param: Any): String {
        Logger.log("getAppVersion()")
        // When a callback exists this returns the literal "pea" whatever the callback's
        // getAppVersion does; without a callback it returns an empty string. There is no throttle
        // here, so repeated reads are not dropped.
        mCallback ?: return ""
        mCallback?.getAppVersion(param)
        return "pea"
    }

    /**
     * token and tokenType are read and written through PreferenceDelegate under the keys "token"
     * and "token_type", and both default to an empty string. getToken joins them.
     */
    var token by PreferenceDelegate(
            "token",
            ""
    )

    var tokenType by PreferenceDelegate(
            "token_type",
            ""
    )

    @JavascriptInterface
    fun getToken(param: Any): String {
        Logger.log("getToken()")
        mCallback ?: return ""
        mCallback?.getToken(param)
        // Type and value are joined with one space, so tokenType "Bearer" and token "abc" give
        // "Bearer abc". The log line after this writes a fixed placeholder instead of the value.
        // Like getAppVersion, this method is not throttled.
        val token = "$tokenType $token"
        Logger.log("token:[hidden]")
        return token
    }

    @JavascriptInterface
    fun getVersionName(param: Any): String {
        // This method needs no callback and skips the throttle. The name comes from AppInfo and is
        // read twice, once for the log and once for the return value.
        Logger.log("getVersionName()," + "param:$param")
        Logger.log("versionName:${AppInfo.getAppVersionName()}")
        return AppInfo.getAppVersionName()
    }

    @JavascriptInterface
    fun goLogin(param: Any) {
        Logger.log("goLogin()")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.goLogin(param)
    }

    @JavascriptInterface
    fun memberSignInPopup(param: Any) {
        Logger.log("memberSignInPopup()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.memberSignInPopup(param)
    }

    @JavascriptInterface
    fun memberSignInPopupDoubled(param: Any) {
        Logger.log("memberSignInPopupDoubled()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.memberSignInPopupDoubled(param)
    }

    @JavascriptInterface
    fun openFuliZhuanpanAdVideo(param: Any) {
        Logger.log("openFuliZhuanpanAdVideo()")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.openFuliZhuanpanAdVideo(param)
    }

    @JavascriptInterface
    fun openFuliZhuanpanTip(param: Any) {
        Logger.log("openFuliZhuanpanTip()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.openFuliZhuanpanTip(param)
    }

    @JavascriptInterface
    fun openNotification(param: Any) {
        Logger.log("openNotification()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        // The settings screen opens before the callback runs, but only when a callback exists. The
        // current activity is cast to AppCompatActivity, so if it is any other type the cast
        // throws ClassCastException inside the bridge call.
        val mActivity = ActivityNavigator.instance.currentActivity()
        AppLauncher.openNotificationSettings(mActivity as AppCompatActivity)
        mCallback?.openNotification(param)
    }

    @JavascriptInterface
    fun openQQ(param: Any) {
        Logger.log("openQQ()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        // Here the callback runs first and AppLauncher.openQQ second. openWechat below uses the
        // same order, which is the reverse of openNotification.
        mCallback?.openQQ(param)
        AppLauncher.openQQ()
    }

    @JavascriptInterface
    fun openWechat(param: Any) {
        Logger.log("openWechat()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.openWechat(param)
        AppLauncher.openWechat()
    }

    @JavascriptInterface
    fun startNewContainer(param: Any) {
        Logger.log("startNewContainer():${param}")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        // param is rendered with toString and parsed as JSON into UrlBean. A null url, subUrl,
        // title or subTitle is replaced with an empty string before use.
        val urlBean = JsonParser.fromJson(param.toString(), UrlBean::class.java)
        // type selects the screen. 0 opens openWebPageWithTitleFlag with the flag true. 1 opens
        // the subtitle variant with subTitle and subUrl. Any other value opens
        // openAuthorizedWebPage with only title and url. For example, type 1 with title "A", url
        // "u" and no subtitle fields leads to openAuthorizedWebPageWithSubtitle("A", "u", "", "").
        val showNavBar = 0
        val notShowNavBar = 1
        val mUrl = urlBean.url.orEmpty()
        val mSubUrl = urlBean.subUrl.orEmpty()
        when (urlBean.type) {
            showNavBar -> {
                ActivityNavigator.instance.openWebPageWithTitleFlag(
                    urlBean.title.orEmpty(),
                    mUrl,
                    true
                )
            }
            notShowNavBar -> {
                ActivityNavigator.instance.openAuthorizedWebPageWithSubtitle(
                    urlBean.title.orEmpty(),
                    mUrl,
                    urlBean.subTitle.orEmpty(),
                    mSubUrl
                )
            }
            else -> {
                ActivityNavigator.instance.openAuthorizedWebPage(
                    urlBean.title.orEmpty(),
                    mUrl
                )
            }
        }
        // Navigation has already happened by this point, so a missing callback only skips the
        // notification, not the page change.
        mCallback ?: return
        mCallback?.startNewContainer(param)
    }

    @JavascriptInterface
    fun thirdShare(param: Any) {
        Logger.log("thirdShare()")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.thirdShare(param)
    }

    @JavascriptInterface
    fun userEvaluation(param: Any) {
        Logger.log("userEvaluation()")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.userEvaluation(param)
    }

    @JavascriptInterface
    fun watchVideo(param: Any, handler: CompletionHandler<Int?>) {
        Logger.log("watchVideo()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.watchVideo(param, handler)
    }

    @JavascriptInterface
    fun withdrawConventionalPopup(param: Any) {
        Logger.log("withdrawConventionalPopup()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.withdrawConventionalPopup(param)
    }

    @JavascriptInterface
    fun withdrawLackBalancePopup(param: Any) {
        Logger.log("withdrawLackBalancePopup()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.withdrawLackBalancePopup(param)
    }

    @JavascriptInterface
    fun withdrawPopup(param: Any) {
        Logger.log("withdrawPopup()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.withdrawPopup(param)
    }

    @JavascriptInterface
    fun withdrawPopupDoubled(param: Any) {
        Logger.log("withdrawPopupDoubled()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.withdrawPopupDoubled(param)
    }

    @JavascriptInterface
    fun withdrawWatchAds(param: Any, handler: CompletionHandler<Boolean?>) {
        Logger.log("withdrawWatchAds()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.withdrawWatchAds(param, handler)
    }

    /**
     * The activity*WatchAds methods and memberExclusiveWatchAds are identical forwards. They
     * differ only in which callback method receives param and the Boolean? handler.
     */
    @JavascriptInterface
    fun activityLuckygriWatchAds(param: Any, handler: CompletionHandler<Boolean?>) {
        Logger.log("activityLuckygriWatchAds()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.activityLuckygriWatchAds(param, handler)
    }

    @JavascriptInterface
    fun activityQaWatchAds(param: Any, handler: CompletionHandler<Boolean?>) {
        Logger.log("activityQaWatchAds()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.activityQaWatchAds(param, handler)
    }

    @JavascriptInterface
    fun activityQaTreasureWatchAds(param: Any, handler: CompletionHandler<Boolean?>) {
        Logger.log("activityQaTreasureWatchAds()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.activityQaTreasureWatchAds(param, handler)
    }

    @JavascriptInterface
    fun activityJiangchiWatchAds(param: Any, handler: CompletionHandler<Boolean?>) {
        Logger.log("activityJiangchiWatchAds()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.activityJiangchiWatchAds(param, handler)
    }

    @JavascriptInterface
    fun activityTurntableWatchAds(param: Any, handler: CompletionHandler<Boolean?>) {
        Logger.log("activityTurntableWatchAds()," + "param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.activityTurntableWatchAds(param, handler)
    }

    @JavascriptInterface
    fun memberExclusiveWatchAds(param: Any, handler: CompletionHandler<Boolean?>) {
        Logger.log("memberExclusiveWatchAds(),param：$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.memberExclusiveWatchAds(param, handler)
    }

    @JavascriptInterface
    fun appShare(param: Any) {
        Logger.log("appShare(),param:$param")
        if (ClickThrottle.instance.isDoubleClick()) {
            return
        }
        mCallback ?: return
        mCallback?.appShare(param)
    }

    /**
     * This is set from the constructor argument. Because it is a public nullable var, setting it
     * to null makes most handlers return after logging and throttling. closePage and
     * startNewContainer still navigate, and getVersionName still answers.
     */
    var mCallback: WebJsCallbacks? = jsInterface
}
