/*
 * Wipes all cookies and web storage held by the com.tencent.smtt.sdk WebView classes.
 */
package app.activity

import android.os.Build
import com.galmenix.video.app.MyApplication
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebStorage

object WebCookieCleaner {
    fun clearWebData() {
        CookieSyncManager.createInstance(MyApplication.getInstance())
        val cookieManager = CookieManager.getInstance()
        // Both branches clear session cookies and then all cookies. API 21 and up make that stick
        // with flush, and older versions use the CookieSyncManager created above, which must exist
        // before getInstance is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }

        WebStorage.getInstance().deleteAllData()
    }
}
