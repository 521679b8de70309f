/*
 * Hosts a web page from AppConfig.memberUrl in a WebView, sending an Authorization header built
 * from the stored token, and serves as the WebJsCallbacks target that the page calls through
 * jsBridge. Most callbacks parse the JSON param into a bean, often play a rewarded ad first, and
 * then hand the bean to TaskViewModel or open another screen. In the other direction, the fragment
 * calls named page handlers through callHandler when bus events arrive, when it becomes visible,
 * or after a sign-in popup. Back presses go back in the web history while there is any, and
 * otherwise show an exit dialog.
 */
package com.galmenix.video.ui.task

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.CoinBean
import com.galmenix.video.bean.CommonParamBean
import com.galmenix.video.bean.LookCountBean
import com.galmenix.video.bean.TaskTypeBean
import com.galmenix.video.databinding.FragmentTaskBinding
import com.galmenix.video.ui.mine.AccountManagerActivity
import com.galmenix.video.ui.user.LoginActivity
import com.galmenix.video.viewmodel.TaskViewModel
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.settings.AppConfig
import app.callback.VideoCompleteListener
import app.activity.ActivityNavigator
import app.activity.AdVideoManager
import app.activity.AppLauncher
import app.activity.DialogHelper
import app.activity.WebJsCallbacks
import app.activity.PreferenceDelegate
import app.activity.WebJsApi
import common.util.JsonParser
import common.util.Logger
import common.dialog.DialogBuilder
import common.dialog.holder.BaseDialogHolder
import wendu.dsbridge.CompletionHandler
import kotlin.system.exitProcess

class TaskFragment : BaseBindingFragment<TaskViewModel, FragmentTaskBinding>(), WebJsCallbacks {

    /**
     * Read through PreferenceDelegate under the keys "token" and "token_type", with an empty
     * default; buildHeaders joins the two.
     */
    private var token by PreferenceDelegate("token", "")
    private var tokenType by PreferenceDelegate("token_type", "")
    /**
     * Wraps this fragment as the receiver of page calls; setupWebView registers this same object
     * under two names.
     */
    private val jsBridge = WebJsApi(this)
    /**
     * Holds the inverse of the last hidden flag passed to onHiddenChanged.
     */
    private var visible = true
    /**
     * Makes the welfare invite dialog appear at most once per fragment instance.
     */
    private var firstShow = true

    /**
     * The coin view only dismisses the dialog, while the cancel view ends the whole process with
     * status 0.
     */
    class ExitDialogHolder : BaseDialogHolder<DialogBuilder>(R.layout.dialog_exit) {
        override fun bind(dialog: DialogBuilder, v: View) {
            val coinView = v.findViewById<TextView>(R.id.dialog_exit_coin)
            val cancelView = v.findViewById<TextView>(R.id.dialog_exit_cancel)
            coinView.setOnClickListener {
                dialog.dismiss()
            }
            cancelView.setOnClickListener {
                exitProcess(0)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_task

    /**
     * setupWebView must run before observeEvents, because the observers call into the page that
     * setupWebView configures and loads.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setupWebView()
        observeEvents()
    }

    /**
     * The page gets true only when a WEBVIDEOTIPEVENT is posted on the bus, not when the ad ends;
     * the look-count submission runs on the UI thread and is skipped if the activity is already
     * gone.
     */
    override fun memberExclusiveWatchAds(param: Any, handler: CompletionHandler<Boolean>) {
        super.memberExclusiveWatchAds(param, handler)
        val bean = JsonParser.fromJson(param.toString(), LookCountBean::class.java)
        AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
            override fun onVideoComplete() {
                activity?.runOnUiThread {
                    viewModel.submitLookCount(bean)
                }
            }
        })
        LiveEventBus.get("WEBVIDEOTIPEVENT", String::class.java)
            .observe(this) {
                handler
                    .complete(true)
            }
    }

    /**
     * Shows the reward without an ad; this fails if the host activity is not an AppCompatActivity.
     */
    override fun withdrawPopup(param: Any) {
        super.withdrawPopup(param)
        val bean = JsonParser.fromJson(param.toString(), LookCountBean::class.java)
        viewModel.showLookReward(activity as AppCompatActivity, bean)
    }

    /**
     * A null login value counts as logged out and starts the login flow.
     */
    override fun userEvaluation(param: Any) {
        super.userEvaluation(param)
        if (AppConfig.loginLiveData.value == true) {
            viewModel.showGoShopDialog()
        } else {
            ActivityNavigator.startLoginFlow()
        }
    }

    /**
     * Answers the page with 1 only after the ad completes; if it never completes, the handler is
     * never called.
     */
    override fun watchVideo(param: Any, handler: CompletionHandler<Int>) {
        super.watchVideo(param, handler)
        AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
            override fun onVideoComplete() {
                super.onVideoComplete()
                handler.complete(1)
            }
        })
    }

    /**
     * The sign-in request with bean.param is sent only after the rewarded ad finishes.
     */
    override fun memberSignInPopupDoubled(param: Any) {
        super.memberSignInPopupDoubled(param)
        val bean = JsonParser.fromJson(param.toString(), CommonParamBean::class.java)
        AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
            override fun onVideoComplete() {
                viewModel.signIn(bean.param)
            }
        })
    }

    override fun withdrawPopupDoubled(param: Any) {
        super.withdrawPopupDoubled(param)
        val bean = JsonParser.fromJson(param.toString(), LookCountBean::class.java)
        AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
            override fun onVideoComplete() {
                viewModel.claimTaskReward(activity as AppCompatActivity, (bean.taskId).toString())
            }
        })
    }

    override fun goLogin(param: Any) {
        super.goLogin(param)
        ActivityNavigator.launchActivityFrom(
            activity,
            LoginActivity::class.java
        )
    }

    /**
     * activity!! throws if the fragment is detached; the page's reply to memberRefreshSignIn is
     * only logged.
     */
    override fun memberSignInPopup(param: Any) {
        super.memberSignInPopup(param)
        val bean = JsonParser.fromJson(param.toString(), CoinBean::class.java)
        viewModel.showSignSuccessDialog(activity!!, bean)
        binding.webView.callHandler<Int>("memberRefreshSignIn") {
            Logger.log("调用h5局部刷新,$it")
        }
    }

    /**
     * The shared instance is cleared only if it still points to this fragment, so a newer instance
     * is not dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView?.destroy()
        if (instance === this) instance = null
    }

    /**
     * The bridge objects are added before loadUrl so that the page can reach them from its first
     * load.
     */
    private fun setupWebView() {
        binding.webView.settings.apply {
            setSupportZoom(false)
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadsImagesAutomatically = true
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        }
        binding.webView.webViewClient = viewClient
        binding.webView.webChromeClient = chromeClient
        // Any other key, or back with no history, returns false so the host can handle it.
        binding.webView.setOnKeyListener { v, keyCode, event ->
            Logger.log("test")
            // Back with page history goes one page back, once (on key down), and both events are
            // consumed so that the host does not handle back too.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
                if (event.action == KeyEvent.ACTION_DOWN) binding.webView.goBack()
                return@setOnKeyListener true
            }
            false
        }
        // The same jsBridge object is exposed both as a DSBridge object under "tangguo" and as a
        // plain JavaScript interface named "dsBridge".
        binding.webView.addJavascriptObject(jsBridge, "tangguo")
        binding.webView.addJavascriptInterface(jsBridge, "dsBridge")
        binding.webView.loadUrl(AppConfig.memberUrl, buildHeaders())
        Logger.log("TASK_URL:" + AppConfig.memberUrl)
    }

    /**
     * Returning false lets the WebView load every URL itself; the override only logs the URL.
     */
    class TaskWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.log("拦截Url:$url")
            return false
        }
    }

    /**
     * Adds nothing beyond the default behaviour.
     */
    class TaskChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Every observer is bound to this fragment's lifecycle through observe(this).
     */
    private fun observeEvents() {
        // Back requests from outside the fragment follow the same rule as the key listener: go
        // back in history first, and ask before exiting.
        LiveEventBus.get("TASKBACKEVENT", String::class.java)
            .observe(this) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    showExitDialog()
                }
            }

        // Reloads the page on any login state change, so it can reflect the new session.
        AppConfig
            .loginLiveData
            .observe(this) {
                binding.webView.reload()
            }

        // Asks the page to refresh its task list without a full reload.
        LiveEventBus.get("TASKREFRESHEVENT", String::class.java)
            .observe(this) {
                binding.webView.callHandler<Int>("memberRefreshTaskList") {
                    Logger.log("调用h5局部刷新," + it)
                }
            }

        LiveEventBus.get("TASKSIGNREFRESHEVENT", String::class.java)
            .observe(this) {
                Logger.log("签到局部刷新")
                binding.webView.callHandler<Int>("memberRefreshSignIn") {
                    Logger.log("调用h5局部刷新," + it)
                }
            }
    }

    /**
     * A non-numeric type makes toInt throw, and a null type matches no branch. For example, name
     * "主页" with type 1 posts MAINHOMEEVENT and then WEBSHAREEVENT. A type outside 0–2, or an
     * unlisted name, does nothing.
     */
    override fun appPage(param: Any) {
        super.appPage(param)
        val bean = JsonParser.fromJson(param.toString(), TaskTypeBean::class.java)
        val type = bean?.type?.toInt()
        when (bean.name) {
            "主页" -> {
                when {
                    type == 0 -> {
                        LiveEventBus.get<String>("MAINHOMEEVENT").post("")
                        LiveEventBus.get<String>("WEBPRAISEEVENT").post("")
                    }

                    type == 1 -> {
                        LiveEventBus.get<String>("MAINHOMEEVENT").post("")
                        LiveEventBus.get<String>("WEBSHAREEVENT").post("")
                    }

                    type == 2 -> {
                        LiveEventBus.get<String>("MAINHOMEEVENT").post("")
                    }
                }
            }

            "设置" -> {
                AppLauncher.openSettings(requireContext())
            }

            "账号管理" -> {
                ActivityNavigator.launchAuthorized(AccountManagerActivity::class.java)
            }
        }
    }

    /**
     * Each time the fragment is shown, it refreshes the task list. firstShow is cleared only when
     * the invite is actually shown, so a showing while logged out does not use it up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden
        if (!hidden) {
            Logger.log("调用h5刷新")
            binding.webView.callHandler<Int>("memberRefreshTaskList") {
                Logger.log("调用h5局部刷新," + it)
            }
            if (firstShow && AppConfig.loginLiveData.value == true) {
                DialogHelper.showWelfareInvite(activity as AppCompatActivity, "37.6元")
                firstShow = false
            }
        }
    }


    /**
     * For example, tokenType "Bearer" and token "abc" produce the header value "Bearer abc".
     */
    private fun buildHeaders(): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Authorization"] = "$tokenType $token"
        return headers
    }

    /**
     * Plays the rewarded ad with an empty completion callback, so finishing it changes nothing
     * here.
     */
    override fun openFuliZhuanpanAdVideo(param: Any) {
        super.openFuliZhuanpanAdVideo(param)
        loadRewardAd()
    }

    private fun loadRewardAd() {
        AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
            override fun onVideoComplete() {
            }
        })
    }

    /**
     * Although they are declared after the methods, these are initialised when the fragment is
     * built, so they are set before setupWebView reads them.
     */
    private val chromeClient = TaskChromeClient()
    private val viewClient = TaskWebViewClient()

    /**
     * Not cancelable, so only the dialog's own two views can close it; context!! throws if the
     * fragment is detached.
     */
    private fun showExitDialog() {
        DialogBuilder.create()
            .setHolder(ExitDialogHolder())
            .setMaskColor(ContextCompat.getColor(context!!, R.color.black30))
            .setCancelable(false)
            .show()
    }

    companion object {
        private var instance: TaskFragment? = null

        /**
         * Creates the fragment on first call and returns that same one until onDestroy clears it.
         */
        fun getInstance(): TaskFragment {
            if (instance == null) {
                instance = TaskFragment()
            }
            return instance as TaskFragment
        }
    }
}
