package app.activity

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.galmenix.video.app.MyApplication
import com.qq.e.comm.managers.GDTAdSdk
import app.settings.AppConfig
import h.d.a.a.q
import h.l.a.a
import h.o.a.a.g_2

object AppInitializer {

    fun initUiConfig() {
        a.b = h.l.a.e.a()
        a.c = a.b_2.DARK
        a.o = -0x1
        a.d = a.a_2.VIEW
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
        // Both outcomes overwrite the privacy flag, so a failed pre-verification sets it to false
        // even if it was true before.
        SecVerify.preVerify(object : PreVerifyCallback() {
            override fun onComplete(data: Void?) {
                MyApplication.holder.setPrivacyAgreed(true)
                q.j("onComplete:${data}")
            }

            override fun onFailure(t: VerifyException?) {
                MyApplication.holder.setPrivacyAgreed(false)
                q.j("onFailure:${t}")
            }
        })
    }

    fun initChannel(context: Context) {
        // 获取渠道号
        val channel = g_2.b(context)
        // The channel value is what gets stored through setUserId.
        AppConfig.instance.userId = channel
    }
}
