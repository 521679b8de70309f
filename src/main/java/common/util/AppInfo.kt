/*
 * Reads the version name and code from the package manager on each call, using the application as
 * context.
 */
package common.util

import android.content.pm.PackageInfo
import com.galmenix.video.app.MyApplication

/** This app's version, read from the package manager. */
object AppInfo {
    private fun packageInfo(): PackageInfo {
        val context = MyApplication.getInstance()
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    @JvmStatic
    fun getAppVersionName(): String = packageInfo().versionName ?: ""

    /**
     * Silences the deprecation of versionCode.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getAppVersionCode(): Int = packageInfo().versionCode
}
