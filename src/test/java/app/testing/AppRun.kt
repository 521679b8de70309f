package app.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.activity.PreferenceDelegate
import app.activity.ServiceLocator
import app.activity.TokenStore
import app.settings.AppConfig
import com.galmenix.video.bean.UserInfoBean
import kotlinx.coroutines.runBlocking
import com.galmenix.video.app.MyApplication
import com.galmenix.video.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * Runs the app as Android would under Robolectric, against one back-end stand-in per test JVM
 * (the app's API client keeps the URL it was first built with).
 */
object AppRun {
    val server: BackendServer by lazy { BackendServer().start(0) }

    /** Points the app at the stand-in and, when given, sets the channel an installed package carries. */
    fun prepare(channel: String? = null) {
        val app = MyApplication.getInstance()
        trackFront(app)
        app.getSharedPreferences(PreferenceDelegate.FILE, 0).edit().putString("api_url", server.baseUrl()).commit()
        if (!channel.isNullOrEmpty()) {
            val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
            info.metaData = (info.metaData ?: Bundle()).apply { putString("UMENG_CHANNEL", channel) }
        }
    }

    private var tracked: Application? = null
    private val resumed = ArrayList<Activity>()

    /**
     * Robolectric leaves every activity record unpaused; marks them as a device's ActivityThread
     * would, so that the app's own lookup of the resumed activity finds the one in front: the last
     * resumed that is not finishing (the one below comes back when it finishes).
     */
    private fun trackFront(app: Application) {
        if (tracked === app) return
        tracked = app
        resumed.clear()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumed.remove(activity)
                resumed.add(activity)
                markFront()
            }

            override fun onActivityDestroyed(activity: Activity) {
                resumed.remove(activity)
            }

            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    private fun markFront() {
        val front = resumed.lastOrNull { !it.isFinishing }
        val records = ReflectionHelpers.getField<Map<*, *>>(RuntimeEnvironment.getActivityThread(), "mActivities")
        for (record in records.values) {
            ReflectionHelpers.setField(record, "paused", ReflectionHelpers.getField<Activity>(record, "activity") !== front)
        }
    }

    /** Logs [phone] in through the app's own repositories and sets the login state as its login screen does. */
    fun login(phone: String): UserInfoBean = runBlocking {
        val users = ServiceLocator.getUserRepo()
        users.sendCode(phone)
        val token = users.loginWithPhone(phone, server.lastCode(phone)!!).data
        TokenStore.token = token.token
        TokenStore.tokenType = token.token_type
        users.getCurrentUser().data
    }.also {
        AppConfig.loginLiveData.value = true
        AppConfig.userInfoLiveData.value = it
    }

    /** SplashActivity started by the launcher intent. */
    fun launch(): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get().also { settle() }
    }

    /** Lets the main looper and the network calls run for a while (the splash ad waits 1 s). */
    fun settle() {
        repeat(20) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            if (tracked === RuntimeEnvironment.getApplication()) markFront()
        }
    }

    /**
     * The next activity that [activity] started, answering a permission request by allowing it;
     * null when none was started after some rounds of [settle].
     */
    fun next(activity: Activity): Intent? {
        var waits = 0
        while (true) {
            val next = shadowOf(activity).nextStartedActivity
            if (next == null) {
                // a busy machine may answer the network calls later: wait up to a few rounds
                if (++waits > 8) return null
                settle()
                continue
            }
            if (next.action != PackageManager.ACTION_REQUEST_PERMISSIONS) return next
            val asked = shadowOf(activity).lastRequestedPermission
            shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            settle()
        }
    }

    /** Opens the activity that [intent] names. */
    fun open(intent: Intent): Activity = start(intent).get()

    /** Opens the activity that [intent] names and gives its controller (to recreate it as a rotation does, or close it). */
    fun start(intent: Intent): ActivityController<out Activity> {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().also { settle() }
    }
}
