/*
 * Runs one-off app start-up steps: global dialog styling, event-bus settings, the GDT ad SDK, a
 * SecVerify pre-verification and the install channel. The methods share no state here. preVerify
 * reports its result later through MyApplication.holder, and initChannel writes into
 * AppConfig.instance.
 */
package app.activity

import android.content.Context
import android.graphics.Color
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.galmenix.video.app.MyApplication
import com.qq.e.comm.managers.GDTAdSdk
import app.settings.AppConfig
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.DialogX
import app.channel.android.reader.ChannelUtils

object AppInitializer {

    /**
     * These are global DialogX settings, so they shape dialogs created after this call and belong
     * before any dialog is shown.
     */
    fun initUiConfig() {
        DialogX.globalStyle = com.kongzue.dialogx.style.MaterialStyle()
        DialogX.globalTheme = DialogX.THEME.DARK
        DialogX.backgroundColor = Color.WHITE
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW
    }

    fun initLiveEventBus() {
        // 配置 LiveEventBus
        LiveEventBus.config().apply {
            lifecycleObserverAlwaysActive(true) // 确保即使 Activity 处于后台也能接收消息
            autoClear(true)
        }
    }

    fun initAdSdk(context: Context) {
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID")
    }

    fun preVerify() {
        SecVerify.preVerify(object : PreVerifyCallback() {
            override fun onComplete(data: Void?) {
                // The privacy flag is set only when a callback fires, so it keeps its previous
                // value until pre-verification completes or fails.
                MyApplication.holder.setPrivacyAgreed(true)
                LogUtils.d("onComplete:${data}")
            }

            override fun onFailure(t: VerifyException?) {
                MyApplication.holder.setPrivacyAgreed(false)
                LogUtils.d("onFailure:${t}")
            }
        })
    }

    fun initChannel(context: Context) {
        // 获取渠道号
        val channel = ChannelUtils.getChannel(context)
        AppConfig.instance.userId = channel
    }
}
