/*
 * Shares a web page link to a ShareSDK platform chosen by name and reports the outcome through
 * toasts. share fills in the parameters, looks up the platform, attaches a ShareActionListener
 * wrapping the optional handler, then starts sharing; the listener's callbacks decide what the
 * user sees. The two shortcuts pass no handler, so only toasts follow.
 */
package app.activity

import android.annotation.SuppressLint
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ToastUtils
import common.util.Logger
import app.callback.ActionListener
import java.util.HashMap

object ShareHelper {

    @SuppressLint("WrongConstant")
    fun share(
        platformType: String?,
        title: String?,
        content: String?,
        imageUrl: String?,
        webUrl: String?,
        handler: ActionListener?
    ) {
        // webUrl fills url, siteUrl and titleUrl, and title doubles as site.
        val shareParams = Platform.ShareParams()
        shareParams.title = title
        shareParams.text = content
        shareParams.imageUrl = imageUrl
        shareParams.url = webUrl
        shareParams.siteUrl = webUrl
        shareParams.shareType = Platform.SHARE_WEBPAGE
        shareParams.titleUrl = webUrl
        shareParams.site = title
        val platform = ShareSDK.getPlatform(platformType)
        val shareActionListener = ShareActionListener(handler)
        // Each call replaces the platform's listener with one for this call's handler.
        platform.platformActionListener = shareActionListener
        platform.share(shareParams)
    }

    fun shareToWechat(title: String?, content: String?, imageUrl: String?, webUrl: String?) {
        share(Wechat.NAME, title, content, imageUrl, webUrl, null)
    }

    fun shareLink(title: String?, content: String?, imageUrl: String?, webUrl: String?) {
        share(QQ.NAME, title, content, imageUrl, webUrl, null)
    }

    class ShareActionListener(private val handler: ActionListener?) :
        cn.sharesdk.framework.PlatformActionListener {
        override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
            ToastUtils.showShort("分享失败")
            Logger.log("onError:" + action + ",throwable:" + throwable?.printStackTrace())
        }

        /**
         * The handler runs only on completion, before the success toast; errors only toast and
         * log, and cancel does nothing.
         */
        override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any?>?) {
            handler?.onAction()
            ToastUtils.showShort("分享成功!")
        }

        override fun onCancel(platform: Platform?, action: Int) {
        }
    }
}
