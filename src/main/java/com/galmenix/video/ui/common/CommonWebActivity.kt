/*
 * Hosts an H5 page in a WebView and answers the page's bridge calls with native screens, view
 * model dialogs, sharing and rewarded video ads. initView reads url, title, subUrl, subTitle and
 * isShowTitle from the intent extras and sets up the title bar. It then runs initWebView, which
 * registers the bridge only for pages on AppConfig.baseUrl's host and loads url with an
 * Authorization header built from stored token values, and observeLiveData, which subscribes to
 * bus events that call named H5 handlers. Bridge overrides parse their JSON param with GsonUtils
 * into beans, or pass the page's CompletionHandler to a small listener that completes it once a
 * rewarded video ends.
 */
package com.galmenix.video.ui.common

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.bean.AnswerBean
import com.galmenix.video.bean.CoinDoubleBean
import com.galmenix.video.bean.TaskTypeBean
import com.galmenix.video.bean.WebShareBean
import com.galmenix.video.bean.WithdrawBean
import com.galmenix.video.databinding.ActivityCommonWebBinding
import com.galmenix.video.ui.mine.AccountManagerActivity
import com.galmenix.video.ui.user.LoginActivity
import com.galmenix.video.viewmodel.CommonWebViewModel
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.activity.ActivityNavigator
import app.activity.AdVideoManager
import app.activity.AppLauncher
import app.activity.WebJsCallbacks
import app.activity.PreferenceDelegate
import app.activity.ShareHelper
import app.activity.WebJsApi
import app.callback.VideoCompleteListener
import app.settings.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import wendu.dsbridge.CompletionHandler

@Suppress("DEPRECATION")
class CommonWebActivity : BaseBindingActivity<CommonWebViewModel, ActivityCommonWebBinding>(), WebJsCallbacks {

    /**
     * Both token fields are read from preferences under the keys "token" and "token_type", and are
     * used only to build the Authorization header in getAuthHeaders.
     */
    private var token by PreferenceDelegate("token", "")
    private var tokenType by PreferenceDelegate("token_type", "")
    /**
     * Filled from intent extras in initView; url also decides, through isHPage, both bridge
     * registration and link blocking, so it must be set before initWebView runs.
     */
    private var url = ""
    private var title = ""
    private var subUrl = ""
    private var subTitle = ""
    private var showTitle = false
    /**
     * Receives this activity as its WebJsCallbacks target, and is attached to the WebView only
     * when the loaded url passes isH5Page.
     */
    private val jsBridge = WebJsApi(this)

    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // 如果传入自定义标题，使用自定义标题，否则使用 H5 标题
            if (this@CommonWebActivity.title.isBlank()) {
                binding.titleBar.setTitle(title ?: "")
            }
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Returning true cancels the navigation, so a link is blocked only when the starting url
        // is on the H5 host and the target is not. When the starting url is off that host, every
        // link loads in the WebView. Hosts are compared exactly, so a subdomain of the base host
        // counts as outside.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // 带 JS 接口的 H5 页面只在 App 自己的 H5 域名内跳转，站外链接不打开
            return isH5Page(this@CommonWebActivity.url) && !isH5Page(url)
        }
    }

    /** 是否为 App 自己的 H5 域名（h5url 设置）下的页面 */
    private fun isH5Page(url: String?) = Uri.parse(url ?: "").host == Uri.parse(AppConfig.baseUrl).host

    override fun getLayoutId(): Int = R.layout.activity_common_web

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.commonWebViewModel = viewModel

        // Missing extras keep the empty or false defaults above; getString with a default also
        // returns that default for a key stored with a null value.
        intent.extras?.let {
            url = it.getString("url", "")
            title = it.getString("title", "")
            subUrl = it.getString("subUrl", "")
            subTitle = it.getString("subTitle", "")
            showTitle = it.getBoolean("isShowTitle", false)
        }
        if (showTitle) {
            binding.titleBar.visibility = View.VISIBLE
        } else {
            binding.titleBar.visibility = View.GONE
        }
        binding.titleBar.setTitle(title)
        binding.titleBar.setOnRightClickListener {
            // 相对地址补全为完整地址
            if (!subUrl.contains("http")) {
                // Because the field itself is overwritten, later taps see "http" and are not
                // prefixed again: "task/list" becomes AppConfig.baseUrl + "task/list" only once.
                // Any value containing "http" anywhere is treated as a full address.
                subUrl = AppConfig.baseUrl + subUrl
            }
            ActivityNavigator.openAuthorizedWebPageWithFlag(subTitle, subUrl, true)
        }
        if (subTitle.isNotBlank()) {
            binding.titleBar.setRightText(subTitle)
        }
        // Must follow the extras read above, because initWebView uses url for both isH5Page and
        // loadUrl; observeLiveData then starts bus subscriptions tied to this activity.
        initWebView()
        observeLiveData()
    }

    private fun initWebView() {
        val settings: WebSettings = binding.webView.settings
        settings.cacheMode = WebSettings.LOAD_DEFAULT // 默认的缓存使用模式
        settings.domStorageEnabled = true // 开启本地 DOM 存储
        settings.databaseEnabled = true // 开启数据库存储
        settings.setSupportZoom(false) // 禁止缩放
        settings.useWideViewPort = true // 设置为 true 以支持 viewport 属性
        settings.setLoadsImagesAutomatically(true) // 自动加载图片
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 单列布局
        // 设置 WebViewClient 处理页面加载
        binding.webView.setWebViewClient(webViewClient)
        // 设置 WebChromeClient 处理 WebChrome 相关事件
        binding.webView.setWebChromeClient(chromeClient)

        // 添加 JS 交互接口（只给 App 自己的 H5 页面）
        if (isH5Page(url)) {
            // The same jsBridge object is exposed twice, as a namespaced object "tangguo" and as
            // the interface "dsBridge"; pages on other hosts get neither.
            binding.webView.addJavascriptObject(jsBridge, "tangguo")
            binding.webView.addJavascriptInterface(jsBridge, "dsBridge")
        }

        // 使用 Header 方式加载 URL
        binding.webView.loadUrl(url, getAuthHeaders())
        LogUtils.d("url:$url")
    }

    /**
     * Builds the one header sent with the initial load by joining type and token with a space, so
     * tokenType "Bearer" and token "abc" give "Bearer abc". The map is passed only to that loadUrl
     * call.
     */
    private fun getAuthHeaders(): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        headers["Authorization"] = "$tokenType $token"
        return headers
    }


    /**
     * Each subscription uses this activity as its lifecycle owner. The three String events ignore
     * their payload and only trigger named H5 handlers through callHandler, logging whatever the
     * page returns.
     */
    private fun observeLiveData() {
        LiveEventBus.get("WEBWITHDRAWEVENT", String::class.java).observe(this) {
            binding.webView.callHandler<Any>("payForSuccess") {
                LogUtils.d("调用h5局部刷新,$it")
            }
        }
        LiveEventBus.get("WEBWITHDRAWEVENT2", String::class.java).observe(this) {
            binding.webView.callHandler<Any>("refreshMeInfo") {
                LogUtils.d("调用h5局部刷新,$it")
            }
        }
        LiveEventBus.get("TASKREFRESHEVENT", String::class.java).observe(this) {
            binding.webView.callHandler<Any>("memberRefreshTaskList") {
                LogUtils.d("调用h5局部刷新,$it")
            }
        }
        LiveEventBus.get("WEBTOPEVENT", String::class.java).observe(this) {
            binding.webView.scrollTo(0, 0)
        }
        // A WithdrawBean event first shows a rewarded ad. The reward is submitted only when the
        // video completes, using task_key and id from that same event bean, captured as it.
        LiveEventBus.get("WEBWITHDRAWNEWEVENT", WithdrawBean::class.java).observe(this) {
            AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
                override fun onVideoComplete() {
                    viewModel.submitTaskReward(it.task_key, it.id)
                }
            })
        }
    }

    /*观看视频*/
    class VideoRewardResultListener(var callback: CompletionHandler<Boolean>) : VideoCompleteListener {
        /**
         * Completes the page's pending call with true once the rewarded video ends; used by
         * memberExclusiveWatchAds. If the video never completes, the handler is not answered from
         * here.
         */
        override fun onVideoComplete() {
            callback?.complete(true)
            LogUtils.d("激励视频观看onVideoComplete")
        }
    }

    /*观看视频*/
    class VideoRewardListener(var callback: CompletionHandler<Boolean>) : VideoCompleteListener {
        /**
         * The same contract, used by activityJiangchiWatchAds.
         */
        override fun onVideoComplete() {
            callback?.complete(true)
            LogUtils.d("激励视频观看onVideoComplete")
        }
    }

    /*观看视频*/
    class AdWatchRewardListener(var callback: CompletionHandler<Boolean>) : VideoCompleteListener {
        /**
         * The same contract, used by withdrawWatchAds.
         */
        override fun onVideoComplete() {
            callback?.complete(true)
            LogUtils.d("激励视频观看onVideoComplete")
        }
    }

    /*观看视频*/
    class RewardBooleanListener(var callback: CompletionHandler<Boolean>) : VideoCompleteListener {
        /**
         * The same contract, used by activityQaWatchAds.
         */
        override fun onVideoComplete() {
            callback.complete(true)
            LogUtils.d("激励视频观看onVideoComplete")
        }
    }

    /**
     * Answers watchVideo with the number 1 after the interface's own onVideoComplete has run.
     */
    class IntegerResultListener(var callback: CompletionHandler<Int>) : VideoCompleteListener {
        override fun onVideoComplete() {
            super.onVideoComplete()
            callback.complete(1)
        }
    }

    /**
     * The same true completion for activityTurntableWatchAds, without logging.
     */
    class BooleanCompletionListener(var callback: CompletionHandler<Boolean>) : VideoCompleteListener {
        override fun onVideoComplete() {
            callback.complete(true)
        }
    }

    /**
     * Completes a Void handler with no value, which is how fuliDatiWatchVideoAsyn's caller learns
     * that the video ended.
     */
    class VoidCompletionListener(var callback: CompletionHandler<Void>) : VideoCompleteListener {
        override fun onVideoComplete() {
            callback.complete()
            LogUtils.d("激励视频观看onVideoComplete")
        }
    }

    /**
     * Holds the activity so it can reach its WebView. After the video ends, it completes the
     * optional handler with no value and then asks the page to run updateFuliZhuanpanData; with a
     * null callback, only the H5 call happens.
     */
    class FuliRefreshListener(
        var callback: CompletionHandler<String>?,
        private val activity: CommonWebActivity
    ) : VideoCompleteListener {
        override fun onVideoComplete() {
            callback?.complete()
            activity.binding.webView.callHandler<Any>("updateFuliZhuanpanData") {
                LogUtils.d("原生调用H5,$it")
            }
            LogUtils.d("激励视频观看onVideoComplete")
        }
    }

    /**
     * Shared by fuliJiugonggeWatchVideoAsyn, which passes its handler, and by
     * openFuliZhuanpanAdVideo, which has no handler and passes null.
     */
    private fun watchRewardVideo(callback: CompletionHandler<String>?) {
        AdVideoManager.getInstance().showRewardAd(FuliRefreshListener(callback, this))
    }


    /**
     * Opens the login screen without finishing this page.
     */
    override fun goLogin(param: Any) {
        super.goLogin(param)
        ActivityNavigator.launchActivityFrom(this, LoginActivity::class.java)
    }

    /**
     * Parses the JSON param into TaskTypeBean and routes by name; any name other than the three
     * handled is ignored. Under "主页", type 1 finishes this page and posts MAINHOMEEVENT then
     * WEBSHAREEVENT. Type 0 posts WEBPRAISEEVENT instead of WEBSHAREEVENT, and 2 or any other type
     * posts only MAINHOMEEVENT.
     */
    override fun appPage(obj: Any) {
        super.appPage(obj)
        val typeBean = GsonUtils.fromJson(
            obj.toString(),
            TaskTypeBean::class.java
        )
        val type = typeBean?.type?.toInt()
        val name = typeBean.name
        when (name) {
            "设置" -> AppLauncher.openSettings(this)
            "主页" -> {
                when (type) {
                    0 -> {
                        // finish only schedules the close, so the posts after it still run.
                        finish()
                        LiveEventBus.get<String>("MAINHOMEEVENT").post("")
                        LiveEventBus.get<String>("WEBPRAISEEVENT").post("")
                    }

                    1 -> {
                        finish()
                        LiveEventBus.get<String>("MAINHOMEEVENT").post("")
                        LiveEventBus.get<String>("WEBSHAREEVENT").post("")
                    }

                    2 -> {
                        finish()
                        LiveEventBus.get<String>("MAINHOMEEVENT").post("")
                    }

                    else -> {
                        finish()
                        LiveEventBus.get<String>("MAINHOMEEVENT").post("")
                    }
                }
            }
            "账号管理" -> {
                ActivityNavigator.launchAuthorized(AccountManagerActivity::class.java)
            }
        }
    }

    /**
     * The page gets its reply only through IntegerResultListener, after the ad finishes.
     */
    override fun watchVideo(param: Any, handler: CompletionHandler<Int>) {
        super.watchVideo(param, handler)
        AdVideoManager.getInstance().showRewardAd(IntegerResultListener(handler))

    }

    override fun activityLuckygriWatchAds(param: Any, handler: CompletionHandler<Boolean>) {
        super.activityLuckygriWatchAds(param, handler)
        AdVideoManager.getInstance().showRewardAd(AdRewardListener(handler))
    }

    /**
     * Completes with true when the video ends, like the listeners above; used by
     * activityLuckygriWatchAds.
     */
    class AdRewardListener(var callback: CompletionHandler<Boolean>) : VideoCompleteListener {
        override fun onVideoComplete() {
            callback.complete(true)
            LogUtils.d("激励视频观看onVideoComplete")
        }
    }


    override fun activityQaWatchAds(param: Any, handler: CompletionHandler<Boolean>) {
        super.activityQaWatchAds(param, handler)
        AdVideoManager.getInstance().showRewardAd(RewardBooleanListener(handler))
    }

    override fun activityTurntableWatchAds(param: Any, handler: CompletionHandler<Boolean>) {
        super.activityTurntableWatchAds(param, handler)
        AdVideoManager.getInstance().showRewardAd(BooleanCompletionListener(handler))
    }

    override fun activityJiangchiWatchAds(param: Any, handler: CompletionHandler<Boolean>) {
        super.activityJiangchiWatchAds(param, handler)
        AdVideoManager.getInstance().showRewardAd(VideoRewardListener(handler))
    }

    override fun memberExclusiveWatchAds(param: Any, handler: CompletionHandler<Boolean>) {
        super.memberExclusiveWatchAds(param, handler)
        AdVideoManager.getInstance().showRewardAd(VideoRewardResultListener(handler))
    }

    override fun fuliDatiWatchVideoAsyn(param: Any, handler: CompletionHandler<Void>) {
        super.fuliDatiWatchVideoAsyn(param, handler)
        AdVideoManager.getInstance().showRewardAd(VoidCompletionListener(handler))
    }

    /**
     * The handler is not completed here; it is handed to the view model together with the parsed
     * AnswerBean.
     */
    override fun fuliDatiTipErrorChooseAsyn(param: Any, handler: CompletionHandler<Void>) {
        super.fuliDatiTipErrorChooseAsyn(param, handler)
        val result = GsonUtils.fromJson(
            param.toString(),
            AnswerBean::class.java
        )

        viewModel.showAnswerContinueDialog(result, handler)
    }

    override fun fuliJiugonggeWatchVideoAsyn(param: Any, handler: CompletionHandler<String>) {
        super.fuliJiugonggeWatchVideoAsyn(param, handler)
        watchRewardVideo(handler)
    }

    override fun withdrawWatchAds(param: Any, handler: CompletionHandler<Boolean>) {
        super.withdrawWatchAds(param, handler)
        AdVideoManager.getInstance().showRewardAd(AdWatchRewardListener(handler))
    }

    /**
     * Shows the ad with no handler, so the page learns that the video finished only through the
     * updateFuliZhuanpanData call.
     */
    override fun openFuliZhuanpanAdVideo(param: Any) {
        super.openFuliZhuanpanAdVideo(param)
        LogUtils.d("param:$param")
        watchRewardVideo(null)
    }

    override fun withdrawLackBalancePopup(param: Any) {
        super.withdrawLackBalancePopup(param)
        viewModel.showWalletDeficiencyDialog()
    }

    /**
     * JavaScript interface calls arrive on a WebView background thread, so the dialog is posted
     * with runOnUiThread.
     */
    override fun fuliDatiTipCountOver(param: Any) {
        super.fuliDatiTipCountOver(param)
        runOnUiThread { viewModel.showAnswerOverDialog() }
    }

    override fun withdrawPopup(param: Any) {
        super.withdrawPopup(param)
        viewModel.loadWithdrawProgress()
    }

    /**
     * Shares the page-supplied title, desc, image and url. Type "wx" goes to shareToWechat, "qq"
     * goes to shareLink, and any other type does nothing.
     */
    override fun appShare(param: Any) {
        super.appShare(param)

        val shareBean = GsonUtils.fromJson(
            param.toString(),
            WebShareBean::class.java
        )

        when (shareBean.type) {
            "wx" -> {
                ShareHelper.shareToWechat(
                    shareBean.title,
                    shareBean.desc,
                    shareBean.image,
                    shareBean.url
                )
            }

            "qq" -> {
                ShareHelper.shareLink(shareBean.title, shareBean.desc, shareBean.image, shareBean.url)
            }
        }
    }

    /**
     * Parses the same CoinDoubleBean as fuliJiugonggeGiftTip but shows the coin double dialog;
     * both pass this activity to the view model.
     */
    override fun openFuliZhuanpanTip(param: Any) {
        super.openFuliZhuanpanTip(param)
        val result = GsonUtils.fromJson(
            param.toString(),
            CoinDoubleBean::class.java
        )

        viewModel.showCoinDoubleDialog(this, result)
    }

    override fun initData() {

    }

    override fun fuliJiugonggeGiftTip(param: Any) {
        super.fuliJiugonggeGiftTip(param)
        val result = GsonUtils.fromJson(
            param.toString(),
            CoinDoubleBean::class.java
        )

        viewModel.showCoinDebrisDialog(this, result)
    }

    /**
     * Chooses a withdraw dialog by task_event. "watch_ad_video" gives showWithdrawDialog2,
     * "withdraw" gives showWithdrawDialog, and "friend" or any other value gives
     * showWithdrawDialog3.
     */
    override fun withdrawConventionalPopup(param: Any) {
        super.withdrawConventionalPopup(param)
        val result = GsonUtils.fromJson(
            param.toString(),
            WithdrawBean::class.java
        )
        when (result.task_event) {
            "watch_ad_video" -> {
                viewModel.showWithdrawDialog2(result)
            }

            "withdraw" -> {
                viewModel.showWithdrawDialog(result)
            }

            "friend" -> {
                viewModel.showWithdrawDialog3(result)
            }

            else -> viewModel.showWithdrawDialog3(result)
        }
    }

    /**
     * Destroys the WebView after the base class has run its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView?.destroy()
    }

    /**
     * Returning true consumes Back so the activity stays open. Once the page history is empty,
     * super handles Back as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 如果按下的是返回键且 WebView 可以回退，则回退页面
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
