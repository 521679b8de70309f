/*
 * Shows a web page whose URL comes from the intent's "url" extra, using the Tencent X5 WebView,
 * and puts each page's title in the title bar. initData reads the URL and then sets up the view,
 * so the URL is known before loading starts.
 */
package com.galmenix.video.ui.shell

import android.os.Bundle
import com.aleyn.mvvm.base.NoViewModel
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityShellDetailBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class ShellDetailActivity : BaseBindingActivity<NoViewModel, ActivityShellDetailBinding>() {

    private var url: String = ""

    private val chromeClient = ChromeClient()
    private val webClient = ShellWebClient()

    override fun getLayoutId(): Int = R.layout.activity_shell_detail

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // A missing extra leaves the URL empty, and that empty string is what gets loaded.
        url = intent.getStringExtra("url") ?: ""

        setupWebView()
    }

    override fun initListener() {
    }

    private fun setupWebView() {
        val settings = binding.webView.settings
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.domStorageEnabled = true
        settings.databaseEnabled = true//设置H5的缓存打开
        settings.setSupportZoom(false)//缩放
        settings.useWideViewPort = true//将图片调整到适合WebView的大小
        settings.loadsImagesAutomatically = true//支持自动加载图片
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//支持内容重新布局
        binding.webView.webViewClient = webClient
        binding.webView.webChromeClient = chromeClient
        // The clients are set before loading so that the first page's callbacks reach them.
        binding.webView.loadUrl(url)
    }

    /**
     * Inner so that it can reach the activity's binding; a null title shows as empty.
     */
    inner class ChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

            binding.titleBar.setTitle(title ?: "")
        }
    }

    class ShellWebClient : WebViewClient() {
        /**
         * Returning false lets this WebView load the link itself, so navigation stays on this
         * screen.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }
    }
}
