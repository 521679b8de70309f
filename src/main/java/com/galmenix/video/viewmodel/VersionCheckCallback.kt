/*
 * Handles a version-check result by showing an upgrade dialog only when the server's version code
 * is higher and a URL is present. For example, number 12 against installed code 11 shows the
 * dialog, while 11 against 11 does nothing.
 */
package com.galmenix.video.viewmodel

import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityNavigator
import app.activity.DialogHelper
import com.galmenix.video.bean.VersionBean
import com.blankj.utilcode.util.AppUtils

internal class VersionCheckCallback private constructor() : (VersionBean) -> Unit {

    override fun invoke(bean: VersionBean) {
        if (bean.number > AppUtils.getAppVersionCode()) {
            val url = bean.url
            if (url != null) {
                // An is_refresh of 1 passes true as the force flag, and any other value, such as
                // 0, passes false.
                val isForce = bean.is_refresh == 1
                DialogHelper.showUpgradeDialog(ActivityNavigator.instance.currentActivity() as AppCompatActivity, url, isForce)
            }
        }
    }

    companion object {
        val instance = VersionCheckCallback()
    }
}
