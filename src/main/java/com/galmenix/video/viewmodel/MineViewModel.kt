/*
 * Backs the "mine" and settings screens by holding LiveData that views observe and by exposing
 * click handlers, most of which log an analytics event and then navigate through
 * ActivityNavigator. Network loads go through the base class's launchOnlyresult or launchGo, and
 * their results are written into this model's LiveData or into AppConfig. Confirmation and input
 * dialogs call back into companion-object handlers that receive the view model explicitly and then
 * call clearCache, logout or setH5Url. The cache-size label is computed during construction and
 * changes again only when updateCacheSize or clearCache runs.
 */
package com.galmenix.video.viewmodel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.AttentionBean
import com.galmenix.video.bean.BannerBean
import com.galmenix.video.bean.BlackBean
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.UserInfoBean
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.ui.mine.AboutUsActivity
import com.galmenix.video.ui.mine.AccountManagerActivity
import com.galmenix.video.ui.mine.AttentionActivity
import com.galmenix.video.ui.mine.BlackListActivity
import com.galmenix.video.ui.mine.MessageActivity
import com.galmenix.video.ui.mine.MyPublishActivity
import com.galmenix.video.ui.mine.SettingActivity
import com.galmenix.video.ui.user.EditInfoActivity
import com.umeng.analytics.MobclickAgent
import common.util.AppInfo
import common.util.CacheUtils
import common.util.ClipboardUtils
import common.util.FileSizeUtils
import common.util.Logger
import ui.dialog.InputDialog
import widget.dialog.MessageDialog
import app.activity.ActivityNavigator
import app.activity.AppLauncher
import app.activity.CommonUtils
import app.activity.DialogHelper
import app.activity.PreferenceDelegate
import app.activity.ServiceLocator
import app.activity.TokenStore
import app.activity.WebCookieCleaner
import app.api2.AttentionRepo
import app.api2.CommentRepo
import app.api2.ConfigRepo
import app.api2.UserRepo
import app.settings.AppConfig

class MineViewModel : BaseBindViewModel() {

    /**
     * Each repository is fetched from ServiceLocator on first use, so a view model that only
     * navigates never requests one.
     */
    private val userRepository: UserRepo by lazy { ServiceLocator.getUserRepo() }
    private val attentionRepository: AttentionRepo by lazy { ServiceLocator.getAttentionRepo() }
    private val commentRepository: CommentRepo by lazy { ServiceLocator.getCommentRepo() }
    private val versionRepository: ConfigRepo by lazy { ServiceLocator.getConfigRepo() }

    val userInfo = MutableLiveData<UserInfoBean>()
    /**
     * The list LiveData start as empty lists, so observers see an empty list rather than null
     * before the first load finishes.
     */
    val banners = MutableLiveData<List<BannerBean>>(ArrayList())
    val attentions = MutableLiveData<List<AttentionBean>>(ArrayList())
    val fans = MutableLiveData<List<AttentionBean>>(ArrayList())
    val videos = MutableLiveData<List<VideoBean>>(ArrayList())
    val cacheSize = MutableLiveData("0B")
    val blacks = MutableLiveData<List<BlackBean>>(ArrayList())
    val notificationEnabled = MutableLiveData(false)
    val websiteUrl = MutableLiveData("http://www.site.example/#/")
    /**
     * Seeded from AppConfig.baseUrl; showH5UrlDialog uses it to pre-fill its input, and
     * onH5UrlInput overwrites it with what the user typed.
     */
    val baseUrl = MutableLiveData(AppConfig.baseUrl)

    /**
     * Reads and writes go through PreferenceDelegate under the key "h5url", so an assignment
     * persists the value and the given default is used while the key is absent.
     */
    private var H5_URL: String by PreferenceDelegate("h5url", "http://h5.site.example/#/")

    /**
     * Runs during construction so cacheSize already holds a formatted size, replacing its "0B"
     * start value, before any view binds to it.
     */
    init {
        updateCacheSize()
    }

    /**
     * These handlers take the view model as a parameter instead of capturing it, and each returns
     * false as its dialog listener's result.
     */
    companion object {
        private fun onClearCacheConfirmed(
            model: MineViewModel,
            dialog: MessageDialog,
            view: View
        ): Boolean {
            model.clearCache()
            return false
        }

        private fun onLogoutConfirmed(
            model: MineViewModel,
            dialog: MessageDialog,
            view: View
        ): Boolean {
            model.logout()
            return false
        }

        private fun onH5UrlInput(
            model: MineViewModel,
            dialog: InputDialog,
            view: View,
            s: String
        ): Boolean {
            // The new URL goes both to the observable baseUrl and to the persisted H5_URL; the
            // toast asks the user to restart the app for it to take effect.
            model.baseUrl.value = s
            model.setH5Url(s)
            Logger.log("inputStr:" + s)
            ToastUtils.showShort("请重启应用生效")
            return false
        }
    }

    /**
     * Formats the cache directory size with integer division, so values truncate: 500 gives
     * "500B", 1536 gives 1536 / 1024 = "1K", and 3,000,000 gives 3,000,000 / 1,048,576 = "2M".
     */
    fun updateCacheSize() {
        val calculateSize = FileSizeUtils.getSize(CommonUtils.getCacheDirPath(getApplication()))
        Logger.log("size:" + calculateSize + ",path:" + CommonUtils.getCacheDirPath(
            getApplication()
        ))
        if (calculateSize < 1024) {
            cacheSize.value = calculateSize.toString() + "B"
        } else if (calculateSize in 1024L until 1024L * 1024) {
            cacheSize.value = (calculateSize / 1024).toString() + "K"
        } else if (calculateSize >= 1024 * 1024) {
            cacheSize.value = (calculateSize / (1024 * 1024)).toString() + "M"
        }
    }

    fun openMessages() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "mine_message_click", "MineFragment")
        // Uses launchAuthorized, while openAbout, openSettings and the other settings entries use
        // launchActivity.
        ActivityNavigator.launchAuthorized(MessageActivity::class.java)
    }

    fun openAttentions() {
        ActivityNavigator.launchAuthorized(AttentionActivity::class.java)
    }

    fun openFans() {
        // The only difference from openAttentions is this FANSEVENT post, made before the same
        // AttentionActivity is launched.
        LiveEventBus.get<String>("FANSEVENT").post("")
        ActivityNavigator.launchAuthorized(AttentionActivity::class.java)
    }

    fun openWithdraw() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "mine_withdraw_click", "MineFragment")
        ActivityNavigator.openAuthorizedWebPageWithFlag(
            "账户流水",
            AppConfig.walletUrl,
            true
        )
    }

    fun openMyPublish() {
        ActivityNavigator.launchAuthorized(MyPublishActivity::class.java)
    }

    fun openFeedback() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "mine_service_click", "MineFragment")
        ActivityNavigator.openWebPageWithTitleFlag(
            "问题反馈",
            AppConfig.feedbackUrl,
            true
        )
    }

    fun openWallet() {
        ActivityNavigator.openAuthorizedWebPageWithSubtitle(
            "我的钱包",
            AppConfig.withdrawUrl,
            "账户流水",
            "wallet"
        )
    }

    fun openAbout() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_about_click", "SettingActivity")
        ActivityNavigator.launchActivity(AboutUsActivity::class.java)
    }

    fun openNotificationSettings() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_notification_click", "SettingActivity")
        // Requires the current activity to be an AppCompatActivity; otherwise the cast throws
        // ClassCastException.
        AppLauncher.openNotificationSettings(current as AppCompatActivity)
    }

    fun openPrivacy() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_privacy_click", "SettingActivity")
        ActivityNavigator.openWebPageWithTitleFlag(
            "隐私政策",
            AppConfig.customizeUrl,
            true
        )
    }

    fun openProtocol() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_protocol_click", "SettingActivity")
        ActivityNavigator.openWebPageWithTitleFlag(
            "用户协议",
            AppConfig.customizeSecondUrl,
            true
        )
    }

    fun openFaq() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_question_click", "SettingActivity")
        ActivityNavigator.openWebPageWithTitleFlag(
            "常见问题",
            AppConfig.qaListUrl,
            true
        )
    }

    fun openAccountManager() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_accountmanager_click", "SettingActivity")
        ActivityNavigator.launchActivity(AccountManagerActivity::class.java)
    }

    /**
     * Only persists the value; baseUrl is not touched here, which is why onH5UrlInput sets it
     * separately.
     */
    fun setH5Url(s: String) {
        H5_URL = s
    }

    /**
     * A null or false loginLiveData counts as logged out and starts the login flow instead of
     * calling the server.
     */
    fun toggleAttention(userId: String, position: Int) {
        if (AppConfig.loginLiveData.value == true) {
            launchGo({
                val result = commentRepository.toggleFollow(userId)
                if (result.isSuccess()) {
                    // On success, only the message "取消关注" posts ATTENTIONCANCELEVENT with the item
                    // position and false; "关注成功" and any other success message post nothing.
                    if (result.message != "关注成功") {
                        if (result.message == "取消关注") {
                            LiveEventBus.get<ItemUpdateEvent>("ATTENTIONCANCELEVENT")
                                .post(
                                    ItemUpdateEvent(
                                        position,
                                        false
                                    )
                                )
                        }
                    }
                } else {
                    // Failures are not thrown back to the caller; the server message is shown
                    // through the base class's toast event.
                    defUI.toastEvent.value = result.message
                }
            })
        } else {
            ActivityNavigator.startLoginFlow()
        }
    }

    fun openBusiness() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_bussiness_click", "SettingActivity")
        ActivityNavigator.openWebPageWithTitleFlag(
            "商务合作",
            AppConfig.cooperationUrl,
            true
        )
    }

    fun openThanks() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_thanks_click", "SettingActivity")
        ActivityNavigator.openWebPageWithTitleFlag(
            "特别鸣谢",
            AppConfig.specialThanksUrl,
            true
        )
    }

    fun openBlacklist() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_blacklist_click", "SettingActivity")
        ActivityNavigator.launchActivity(BlackListActivity::class.java)
    }

    fun openHelp() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "setting_help_click", "SettingActivity")
        ActivityNavigator.openWebPageWithTitleFlag(
            "帮助中心",
            AppConfig.helpCenterUrl,
            true
        )
    }

    /**
     * The same request serves both tabs, and the type string decides which LiveData receives the
     * list.
     */
    fun loadAttentions(type: String) {
        launchOnlyresult({
            attentionRepository.fetchAttentionList(type)
        }, { list ->
            // "guanzhu" is the following list, anything else the fans list
            if (type == "guanzhu") {
                attentions.value = list
            } else {
                fans.value = list
            }
        })
    }

    fun loadVideos() {
        // The background loads here and in loadBanners and loadUserInfo pass isShowDialog = false,
        // whereas loadAttentions, loadBlacks and checkVersion keep the default.
        launchOnlyresult({
            attentionRepository.fetchLikedVideos()
        }, { list ->
            videos.value = list
        }, isShowDialog = false)
    }

    fun loadBanners() {
        launchOnlyresult({
            userRepository.getBanners()
        }, { list ->
            banners.value = list
        }, isShowDialog = false)
    }

    fun getAppVersionName2(): String {
        return AppInfo.getAppVersionName()
    }

    /**
     * The result goes to the app-wide AppConfig.userInfoLiveData, not to this model's userInfo
     * field, so observers of userInfo here are not updated.
     */
    fun loadUserInfo() {
        launchOnlyresult({
            userRepository.getCurrentUser()
        }, { bean ->
            AppConfig.userInfoLiveData.value = bean
        }, isShowDialog = false)
    }

    fun openEditInfo() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "mine_edit_click", "MineFragment")
        ActivityNavigator.launchAuthorized(EditInfoActivity::class.java)
    }

    fun openSettings() {
        val current = ActivityNavigator.currentActivity()
        MobclickAgent.onEvent(current, "mine_setting_click", "MineFragment")
        ActivityNavigator.launchActivity(SettingActivity::class.java)
    }

    /**
     * Compares the server's version number with the installed version code: a server number of 12
     * against a local 11 opens the upgrade dialog, passing is_refresh == 1 as its flag, and an
     * equal or lower number shows the up-to-date toast. A null bean throws at the !! operator, and
     * a null url shows neither dialog nor toast.
     */
    fun checkVersion() {
        launchOnlyresult({
            versionRepository.getVersion()
        }, { bean ->
            if (bean!!.number > AppInfo.getAppVersionCode()) {
                (bean.url?.let { url ->
                    DialogHelper.showUpgradeDialog(
                        ActivityNavigator.currentActivity() as
                                AppCompatActivity,
                        url,
                        bean.is_refresh == 1
                    )
                })
            } else {
                ToastUtils.showShort("当前已经是最新版本啦!")
            }
        })
    }

    /**
     * Confirming the dialog goes through onLogoutConfirmed to logout; cancelling attaches no
     * handler.
     */
    fun showLogoutDialog() {
        MobclickAgent.onEvent(
            ActivityNavigator.currentActivity(),
            "setting_lougout_click",
            "SettingActivity"
        )
        MessageDialog.showMessage(
            "提示",
            "退出登录",
            "确定", "取消"
        )
            .setOnOkButtonClickListener { messageDialog, view ->
                onLogoutConfirmed(
                    this@MineViewModel,
                    messageDialog,
                    view
                )
            }
    }

    fun showClearCacheDialog() {
        MobclickAgent.onEvent(
            ActivityNavigator.currentActivity(),
            "setting_cache_click",
            "SettingActivity"
        )
        // The dialog is built, configured and then shown explicitly; only the OK button has a
        // handler, which leads to clearCache.
        MessageDialog.build()
            .setTitle("提示").setMessage("是否清除缓存?")
            .setCancelButton("取消").setOkButton("确定") { messageDialog, view ->
                onClearCacheConfirmed(this@MineViewModel, messageDialog, view)
            }.show()
    }

    fun clearCache() {
        CacheUtils.cleanCache()
        // Sets the label directly instead of recomputing it with updateCacheSize, so after
        // clearing it reads "0M" rather than the "0B" the formatter would produce.
        cacheSize.value = "0M"
    }

    fun getFlagVisibility(): Int {
        // This is the inverse of getLoginVisibility, but it reads AppConfig.isLoggedIn rather
        // than loginLiveData.
        return if (AppConfig.isLoggedIn) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A null loginLiveData value is treated the same as false.
     */
    fun getLoginVisibility(): Int {
        return if (AppConfig.loginLiveData.value == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Calls deleteAccount on the attention repository and shows the server message whatever the
     * result. Only on success does it clear the token, finish the current activity and clear web
     * data, in that order.
     */
    fun logout() {
        launchGo({
            val result = attentionRepository.deleteAccount()
            defUI.toastEvent.value = result.message
            if (result.isSuccess()) {
                TokenStore.clearToken()
                ActivityNavigator.finishCurrentActivity()
                WebCookieCleaner.clearWebData()
            }
        })
    }

    fun loadBlacks() {
        launchOnlyresult({
            userRepository.getBlackList()
        }, { list ->
            blacks.value = list
        })
    }

    fun navigateToLogin() {
        ActivityNavigator.startLoginFlow()
    }

    /**
     * Opens a fixed address literal and does not read the websiteUrl LiveData.
     */
    fun openWebsite() {
        ActivityNavigator.openWebPageWithTitleFlag(
            "豌豆官网",
            "http://www.site.example/#/",
            true
        )
    }

    /**
     * Copies a fixed contact address to the clipboard and confirms with a toast.
     */
    fun copyEmail() {
        ClipboardUtils.copyText("contact@company.example")
        ToastUtils.showShort("复制成功!")
    }

    /**
     * The dialog cannot be dismissed by cancelling outside it, starts with the current baseUrl,
     * and passes the entered text to onH5UrlInput.
     */
    fun showH5UrlDialog() {
        InputDialog(
            "更换h5基础URL", "",
            "确定", "取消", baseUrl.value
        ).setCancelable(false)
            .setOnOkButtonClickListener { d, v, inputStr ->
                onH5UrlInput(this@MineViewModel, d, v, inputStr)
            }.show()
    }

    fun getTestVisibility(): Int {
        // This is visible only when AppConfig.channel equals "test" exactly.
        return if (AppConfig.channel == "test") {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Runs without a progress dialog; success is only logged and failure shows the server message.
     */
    fun enableNotificationTask(id: Int) {
        launchGo({
            val result = attentionRepository.openNotificationTask(id)
            if (result.isSuccess()) {
                Logger.log("打开通知栏任务")
            } else {
                defUI.toastEvent.value = result.message
            }
        }, isShowDialog = false)
    }

    /**
     * Calls blockUser with 0 and an empty string, then shows a fixed success text or the server's
     * failure message.
     */
    fun cancelUserAccount(userId: String) {
        launchGo({
            val result = userRepository.blockUser(userId, 0, "")
            defUI.toastEvent.value = if (result.isSuccess()) "取消成功!" else result.message
        })
    }

}
