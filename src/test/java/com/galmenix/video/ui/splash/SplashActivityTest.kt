/*
 * Robolectric tests of the splash start path: the consent dialog on first start, the process exit
 * when consent is refused, how the channel config's open type picks the main screen, and how the
 * manifest routes a push intent. AppRun.prepare runs before each test, and again for each channel.
 * AppRun.launch then starts the splash, and AppRun.next reads the intent it started. The
 * "show_privacy" flag in the PreferenceDelegate file is the state these tests share: it is cleared
 * to skip the dialog and read back to check that it will show again.
 */
package com.galmenix.video.ui.splash

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.activity.PreferenceDelegate
import app.testing.AppRun
import com.galmenix.video.R
import com.galmenix.video.app.MyApplication
import com.galmenix.video.ui.home.HomeFragment
import com.galmenix.video.ui.main.MainActivity
import com.galmenix.video.ui.mi.MiMainActivity
import com.galmenix.video.ui.oppo.OppoMainActivity
import com.galmenix.video.ui.shell.ShellMainActivity
import com.galmenix.video.umeng.MfrMzMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Permission
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun pointAtStandIn() = AppRun.prepare()

    /**
     * Returns null rather than throwing when the id is absent, which the assertNull check on the
     * second launch depends on.
     */
    private fun Activity.find(id: Int): View? = window.decorView.findViewById(id)

    @Test
    fun firstStartAsksForConsentThenOpensHomeAndALaterStartDoesNot() {
        val splash = AppRun.launch()
        val agree = splash.find(R.id.dialog_privacy_agree)
        assertNotNull("the privacy dialog shows on the first start", agree)
        agree!!.performClick()
        // Lets posted work run so the splash has started its next screen before AppRun.next reads
        // it.
        AppRun.settle()

        val main = AppRun.open(AppRun.next(splash)!!)
        assertTrue(main is MainActivity)
        val home = main.find(R.id.main_bottom_home_tv) as TextView
        // The white home tab label and a visible HomeFragment together show that the home tab is
        // selected when the main screen opens.
        assertEquals(ContextCompat.getColor(main, R.color.base_white), home.currentTextColor)
        assertTrue((main as FragmentActivity).supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })

        // A second launch in the same test shows that the agreement was persisted: no dialog, and
        // the splash goes straight to MainActivity.
        val again = AppRun.launch()
        assertNull("no dialog once agreed", again.find(R.id.dialog_privacy_agree))
        assertEquals(MainActivity::class.java.name, AppRun.next(again)?.component?.className)
    }

    @Test
    fun disagreeEndsTheAppAndKeepsAsking() {
        val splash = AppRun.launch()
        val exits = ArrayList<Int>()
        // checkExit records the status and throws, so System.exit cannot stop the JVM. The empty
        // checkPermission allows everything else, so the rest of the test runs as before.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit $status")
            }
        })
        // The SecurityException thrown by checkExit is the expected path and is swallowed. The
        // finally block removes the manager so that later exits behave normally.
        try {
            splash.find(R.id.dialog_privacy_disable)!!.performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // Exactly one exit, with status 0.
        assertEquals(listOf(0), exits)
        val prefs = MyApplication.getInstance().getSharedPreferences(PreferenceDelegate.FILE, 0)
        // The default is false, so only a stored true passes: the dialog will show again on the
        // next start.
        assertTrue(prefs.getBoolean("show_privacy", false))
    }

    @Test
    fun aMeizuPushMessageReachesItsReceiver() {
        val app = MyApplication.getInstance()
        // The action, the package category and an explicit package must together match exactly one
        // receiver declared by the app.
        val push = Intent("com.meizu.flyme.push.intent.MESSAGE").addCategory(app.packageName).setPackage(app.packageName)
        assertEquals(listOf(MfrMzMessageReceiver::class.java.name),
            app.packageManager.queryBroadcastReceivers(push, 0).map { it.activityInfo.name })
    }

    @Test
    fun theConfigOpenTypeChoosesTheMainScreen() {
        // A linked map keeps the listed order, and that order matters because the opened set skips
        // screens already opened. For example, tencent adds MiMainActivity and opens it, so xiaomi
        // only checks the intent's class name.
        val cases = linkedMapOf(
            "huawei" to ShellMainActivity::class.java, // open_type news
            "tencent" to MiMainActivity::class.java, // tencent
            "xiaomi" to MiMainActivity::class.java, // xiaomi
            "vivo" to MainActivity::class.java, // video
            "oppo" to OppoMainActivity::class.java, // tool
        )
        val opened = HashSet<Class<*>>()
        for ((channel, screen) in cases) {
            AppRun.prepare(channel)
            // commit writes synchronously, so the splash sees the cleared flag and skips the
            // dialog.
            MyApplication.getInstance().getSharedPreferences(PreferenceDelegate.FILE, 0).edit()
                .putBoolean("show_privacy", false).commit()
            val splash = AppRun.launch()
            val next = AppRun.next(splash)
            // The channel is the assertion message, so a failure names the case.
            assertEquals(channel, screen.name, next?.component?.className)
            // the Mi screen's tab fragments are shared singletons, so each screen opens once a run
            if (opened.add(screen)) assertTrue(channel, !AppRun.open(next!!).isFinishing)
        }
    }

    @Test
    fun anOpenTypeThatNoBranchTakesOpensTheVideoScreen() {
        // Reads the private seed object from AppRun.server by reflection and edits its channels
        // entry in place.
        val channels = ReflectionHelpers.getField<JsonObject>(AppRun.server, "seed").getAsJsonObject("channels")
        val kept = channels["lenovo"]
        channels.add("lenovo", JsonParser().parse("""["1.0.0", "off", null]""")) // shell on, no open type
        try {
            AppRun.prepare("lenovo")
            MyApplication.getInstance().getSharedPreferences(PreferenceDelegate.FILE, 0).edit().putBoolean("show_privacy", false).commit()
            assertEquals(MainActivity::class.java.name, AppRun.next(AppRun.launch())?.component?.className)
        } finally {
            channels.add("lenovo", kept)
            AppRun.prepare("yunge")
        }
    }
}
