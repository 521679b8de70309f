package app.settings

import androidx.lifecycle.MutableLiveData
import app.activity.PreferenceDelegate
import com.galmenix.video.bean.UserInfoBean

object AppConfig {

    /** The object itself, for callers that reach it as AppConfig.instance. */
    val instance: AppConfig
        get() = this

    var loginLiveData = MutableLiveData(false)

    var showAdsLiveData = MutableLiveData(true)
    var userInfoLiveData = MutableLiveData<UserInfoBean>()
    var openTypeLiveData = MutableLiveData<String>()
    var showShellLiveData = MutableLiveData(false)
    var isLoggedIn = false
    var noticeShown = false
    /**
     * Must stay above baseUrl, since Kotlin initializes object properties in order and reading
     * h5Url before its delegate exists fails.
     */
    private val h5Config = PreferenceDelegate("h5url", "http://h5.app.example/#/")
    var h5Url by h5Config
    var userId: String? = ""
    var channel = ""


    /**
     * Read once when AppConfig is first used. Later writes to h5Url do not change baseUrl.
     */
    var baseUrl = h5Url
    var memberUrl = "${baseUrl}member"
    var helpCenterUrl = "${baseUrl}helpCenter"
    var customizeUrl = "${baseUrl}customize?id=7&type=0"
    var cooperationUrl = "${baseUrl}Cooperation"
    var customizeSecondUrl = "${baseUrl}customize?id=6"
    var feedbackUrl = "${baseUrl}Feedback"
    var withdrawUrl = "${baseUrl}withdraw"
    var walletUrl = "${baseUrl}wallet"
    var qaListUrl = "${baseUrl}qaList"
    var specialThanksUrl = "${baseUrl}specialthanks"
    var helpEarnUrl = "${baseUrl}HelpEarnNew"
}
