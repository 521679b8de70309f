/*
 * End-to-end Robolectric tests of the login and binding screens against AppRun.server. They cover
 * phone code login and its refusals, third-party login that then asks for a phone, binding a phone
 * or WeChat from the account manager, one-tap login through SecVerify once a SIM is set, and a
 * help-code deep link. Screens are driven through their data-binding fields by reflection, using
 * bound, type, click and tick, rather than by view ids. next() hands control from one screen to
 * the next after marking the old one paused in ActivityThread's records. Global state is reset in
 * @Before and partly in @After so no test leaks into the next: the token, the AppConfig LiveData,
 * the SecVerify SIM, the privacy flag, the platform accounts and the activity records. until and
 * soon poll so that asynchronous replies from the server have time to land.
 */
package com.galmenix.video.ui.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.activity.AppInitializer
import app.activity.ServiceLocator
import app.activity.TokenStore
import app.settings.AppConfig
import app.testing.AppRun
import cn.sharesdk.framework.ShareSDK
import com.galmenix.video.R
import com.galmenix.video.adapter.LoginSecVerifyAdapter
import com.galmenix.video.app.MyApplication
import com.galmenix.video.ui.main.MainActivity
import com.galmenix.video.ui.mine.AccountManagerActivity
import com.galmenix.video.ui.mine.BindPhoneActivity
import com.mob.secverify.SecVerify
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val users get() = ServiceLocator.getUserRepo()

    /** Where the app looks for "the" resumed activity; Robolectric keeps old ones and marks none paused. */
    private fun records(): MutableMap<*, *> {
        // ActivityThread.mActivities holds one record per activity, reached through the static
        // currentActivityThread().
        val at = Class.forName("android.app.ActivityThread")
        val field = at.getDeclaredField("mActivities").apply { isAccessible = true }
        return field.get(at.getMethod("currentActivityThread").invoke(null)) as MutableMap<*, *>
    }
    /**
     * Clearing the records keeps activities from earlier steps or tests from being taken as the
     * resumed one.
     */
    private fun forgetOldActivities() = records().clear()
    /**
     * Finds the record whose activity field is a and sets its paused flag, so the app's lookup
     * skips it.
     */
    private fun markPaused(a: Activity) = records().values.forEach { r ->
        val f = { n: String -> r!!.javaClass.getDeclaredField(n).apply { isAccessible = true } }
        if (f("activity").get(r) === a) f("paused").setBoolean(r, true)
    }

    @Before
    fun loggedOut() {
        forgetOldActivities()
        AppRun.prepare()
        // An empty token is the logged-out state; the wrong-code test checks that it stays empty.
        TokenStore.token = ""
        // fresh as at start: a postValue whose dispatch ended with an earlier test blocks later ones
        AppConfig.loginLiveData = MutableLiveData(false)
        // Empty, so soon(phone) waits for a user published by this test.
        AppConfig.userInfoLiveData = MutableLiveData()
        // No SIM means one-tap login is unavailable until a test sets one.
        SecVerify.setSim(null, null)
        MyApplication.holder.setPrivacyAgreed(false)
        // Clears stored platform authorizations, so each test sets only the account it needs.
        for (p in listOf("QQ", "Wechat", "SinaWeibo")) ShareSDK.getPlatform(p).removeAccount(true)
    }

    @After
    fun noSim() {
        forgetOldActivities()
        SecVerify.setSim(null, null)
        MyApplication.holder.setPrivacyAgreed(false)
    }

    /** Logs in as the app's own login does: a phone user, or a QQ user without a phone. */
    private fun loginAs(phone: String?) = runBlocking {
        // The nanoTime suffix gives a new openid, and so a new user, on each call. The phone path
        // requests a code, then logs in with the code the server last issued for that number.
        val t = if (phone == null) users.loginWithThirdParty("qq", "o" + System.nanoTime(), "u", "QQ友", "").data
        else { users.sendCode(phone); users.loginWithPhone(phone, AppRun.server.lastCode(phone)!!).data }
        TokenStore.token = t.token
        TokenStore.tokenType = t.token_type
        // Publishing both LiveData values lets screens observe the logged-in user, as after a real
        // login.
        AppConfig.loginLiveData.value = true
        AppConfig.userInfoLiveData.value = users.getCurrentUser().data
    }

    /** A WeChat user of an app not bound to WeChat's open platform: no unionid. */
    private fun wechatUser(nickname: String) =
        ShareSDK.setAccount("Wechat", mapOf("openid" to "wx" + System.nanoTime(), "nickname" to nickname, "headimgurl" to ""))

    /** The view that the activity's binding holds under [name]. */
    private fun <T> Activity.bound(name: String): T {
        // getMBinding is the getter of the activity's mBinding. declaredFields lists only one
        // class's own fields, so the loop walks up the superclasses until it finds the named
        // field, or throws NoSuchFieldException once none is left.
        val binding = javaClass.getMethod("getMBinding").invoke(this)
        var c: Class<*>? = binding.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; @Suppress("UNCHECKED_CAST") return it.get(binding) as T }
            c = c.superclass
        }
        throw NoSuchFieldException(name)
    }

    /**
     * Settling after setting the text lets watchers and posted work react before the next step.
     */
    private fun Activity.type(field: String, text: String) { bound<TextView>(field).text = text; AppRun.settle() }
    private fun Activity.click(field: String) { bound<View>(field).performClick(); AppRun.settle() }
    private fun Activity.text(field: String) = bound<TextView>(field).text.toString()
    /**
     * Does not settle, since checking the box alone starts nothing.
     */
    private fun Activity.tick(field: String) { bound<CompoundButton>(field).isChecked = true }

    /**
     * setup() moves the activity through create, start and resume before the looper is settled.
     */
    private fun start(cls: Class<out Activity>): Activity = Robolectric.buildActivity(cls).setup().get().also { AppRun.settle() }

    /** Lets the looper and the stand-in run until [done] (the machine may be slow). */
    private fun until(done: () -> Boolean) { repeat(30) { if (done()) return; AppRun.settle() } }
    /**
     * Asserting once more after the wait makes a failure report the expected and the actual value.
     */
    private fun <T> soon(expected: T, actual: () -> T) { until { actual() == expected }; assertEquals(expected, actual()) }

    /** Opens the screen that [a] started, as Android does: [a] is paused first. */
    private fun next(a: Activity): Activity {
        // Waits until a start has been recorded, then marks a paused before opening the intent, so
        // the new screen is the only one not paused.
        until { shadowOf(a).peekNextStartedActivity() != null }
        val intent = AppRun.next(a)!!
        markPaused(a)
        return AppRun.open(intent)
    }

    /** The latest toast's text; ToastUtils shows it in a view of its own. */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString() ?: ShadowToast.getLatestToast()?.view?.firstText()
    /**
     * Depth-first search: returns the text of the first TextView met, or null when there is none.
     */
    private fun View.firstText(): String? = if (this is TextView) text.toString()
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstText() } }

    @Test
    fun phoneLoginSendsACodeAndTheCodeLogsIn() {
        val phone = "13900000101"
        val login = start(LoginActivity::class.java)
        login.type("usernameEdit", phone)
        login.tick("agreeCheckBox")
        // A click without settle, since next() itself waits for the started screen.
        login.bound<View>("loginButton").performClick()
        val code = next(login)
        assertTrue(code is LoginCodeActivity)
        assertEquals(phone, code.text("hintText"))
        soon("验证码已发送") { toast() }
        // The resend control stays disabled right after a code is sent.
        assertFalse("resend waits for the countdown", code.bound<View>("cancelText").isEnabled)

        code.type("codeEdit", AppRun.server.lastCode(phone)!!)
        code.click("submitText")
        soon(phone) { AppConfig.userInfoLiveData.value?.phone }
        assertTrue(TokenStore.token.isNotEmpty())
        assertEquals(true, AppConfig.loginLiveData.value)
        // The code screen finishes after a successful login.
        soon(true) { code.isFinishing }
    }

    @Test
    fun loginIsRefusedWithoutAgreementForABadNumberAndForAWrongCode() {
        val login = start(LoginActivity::class.java)
        login.type("usernameEdit", "13900000102")
        login.click("loginButton")
        // The agreement check comes before the number check: with the box unticked, even a
        // well-formed number is refused.
        assertEquals("需先同意星河用户协议和隐私政策!", toast())
        login.tick("agreeCheckBox")
        login.type("usernameEdit", "23900000102")
        login.click("loginButton")
        assertEquals("请输入正确的手机号码!", toast())
        // Neither refusal starts another screen.
        assertEquals(null, AppRun.next(login))

        login.type("usernameEdit", "13900000102")
        login.click("loginButton")
        val code = next(login)
        soon("验证码已发送") { toast() }
        val sent = AppRun.server.lastCode("13900000102")!!
        // Picks a code that differs from the one sent: if the server sent 000000 the test types
        // 111111, otherwise it types 000000.
        code.type("codeEdit", if (sent == "000000") "111111" else "000000")
        code.click("submitText")
        soon("验证码错误") { toast() }
        // After a wrong code the token stays empty and the code screen stays open for another try.
        assertEquals("", TokenStore.token)
        assertFalse(code.isFinishing)
    }

    @Test
    fun qqLoginWithoutAPhoneAsksForOneAndBindsIt() {
        ShareSDK.setAccount("QQ", mapOf("userID" to "qq" + System.nanoTime(), "nickname" to "小企鹅", "icon" to "")) // no unionid
        val login = start(LoginActivity::class.java)
        login.tick("agreeCheckBox")
        // Clicking the binding field forgetLayout starts the QQ login.
        login.click("forgetLayout")
        val third = next(login)
        assertTrue(third is LoginThirdActivity)
        // codeLabel shows the platform nickname, and footerView the prompt to bind a phone.
        assertEquals("小企鹅", third.text("codeLabel"))
        assertEquals("已使用QQ快捷登录还需要绑定手机号", third.text("footerView"))

        val phone = "13900000103"
        third.type("phoneInput", phone)
        // On this screen titleView sends the code for the typed phone.
        third.click("titleView")
        val code = next(third)
        soon("验证码已发送") { toast() }
        code.type("codeEdit", AppRun.server.lastCode(phone)!!)
        code.click("submitText")
        soon(phone) { AppConfig.userInfoLiveData.value?.phone }
        // Checked on the server as well as in the LiveData.
        assertEquals(phone, runBlocking { users.getCurrentUser().data.phone })
    }

    @Test
    fun guideWechatLoginNeedsTheTickThenAsksForAPhone() {
        wechatUser("微信友")
        val guide = start(GuideLoginActivity::class.java)
        // Without the tick, the first click is refused and no screen starts.
        guide.click("mboundView2")
        assertEquals("需先同意星河用户协议和隐私政策!", toast())
        assertEquals(null, AppRun.next(guide))
        guide.tick("mboundView3")
        guide.click("mboundView2")
        val third = next(guide)
        assertEquals("已使用微信快捷登录还需要绑定手机号", third.text("footerView"))
        assertEquals("微信友", third.text("codeLabel"))

        val again = start(GuideLoginActivity::class.java) // WeChat still holds the first authorization
        again.tick("mboundView3")
        again.click("mboundView2")
        // A second guide screen also reaches LoginThirdActivity with the authorization kept from
        // the first.
        assertTrue(next(again) is LoginThirdActivity)
    }

    @Test
    fun accountManagerOpensBindPhoneAndTheCodeBindsIt() {
        // A QQ user without a phone, so layout1 opens the bind screen.
        loginAs(null)
        val manager = start(AccountManagerActivity::class.java)
        manager.click("layout1")
        val bind = next(manager)
        assertTrue(bind is BindPhoneActivity)
        val phone = "13900000104"
        // Only the phone input shows until a code is sent; the code then goes into passwordInput,
        // and phoneTextView submits it.
        assertTrue(bind.bound<View>("phoneInput").isShown)
        assertFalse(bind.bound<View>("passwordInput").isShown)
        bind.type("phoneInput", phone)
        bind.click("submitTextView")
        soon("验证码已发送") { toast() }
        assertTrue(bind.bound<View>("passwordInput").isShown)
        bind.type("passwordInput", AppRun.server.lastCode(phone)!!)
        bind.click("phoneTextView")
        soon(phone) { AppConfig.userInfoLiveData.value?.phone }
        assertEquals(phone, runBlocking { users.getCurrentUser().data.phone })
        soon(true) { bind.isFinishing }
    }

    @Test
    fun accountManagerShowsThePhoneAndBindsWechatOnce() {
        // A phone user, so layout1 is refused, layout2 binds WeChat once, and a second layout2
        // click is refused.
        loginAs("13900000105")
        wechatUser("绑定友")
        val manager = start(AccountManagerActivity::class.java)
        assertEquals("13900000105", manager.text("textView1"))
        manager.click("layout1")
        assertEquals("您已绑定了手机号!", toast())
        manager.click("layout2")
        soon("微信绑定成功!") { toast() }
        assertEquals("绑定友", manager.text("textView2"))
        assertEquals("绑定友", runBlocking { users.getCurrentUser().data.wx_name })
        manager.click("layout2")
        assertEquals("您已经绑定了微信!", toast())
    }

    @Test
    fun loggedOutBindOpensPhoneLoginWithoutASimAndOneTapLoginWithOne() {
        // Logged out with no SIM, layout1 falls back to LoginActivity.
        val manager = start(AccountManagerActivity::class.java)
        manager.click("layout1")
        assertEquals(LoginActivity::class.java.name, AppRun.next(manager)?.component?.className)

        SecVerify.setSim("CMCC", "13900000106")
        SecVerify.setAdapterClass(LoginSecVerifyAdapter::class.java)
        // With a SIM and an adapter set, preVerify prepares one-tap login. The same click then
        // shows a dialog instead of starting a screen.
        AppInitializer.preVerify()
        AppRun.settle()
        manager.click("layout1")
        val page = ShadowDialog.getLatestDialog().window!!.decorView
        // The number is masked to its first three and last four digits: 13900000106 shows as
        // 139****0106.
        assertEquals("139****0106", page.findViewById<TextView>(R.id.st_phone).text.toString())
        page.findViewById<CompoundButton>(R.id.st_agreement_cb).isChecked = true
        page.findViewById<View>(R.id.st_login).performClick()
        // Ticking the agreement and tapping login completes one-tap login without opening another
        // screen.
        soon(true) { AppConfig.loginLiveData.value }
        assertTrue(TokenStore.token.isNotEmpty())
        assertTrue(AppConfig.userInfoLiveData.value != null)
    }

    @Test
    fun deepLinkSendsTheHelpCodeAndAnEmptyOneIsRefused() {
        loginAs("13900000107")
        // The first user draws award "2" to get a help code; a second user then opens the deep
        // link with that code.
        val helpCode = runBlocking { ServiceLocator.getScratchersRepo().drawAward("2").data.help_code }
        loginAs("13900000108")
        // newIntent sends each link to the same running MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("galmenixvideo://login?param=")))
        assertEquals("协议参数不能为空!", toast())
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("galmenixvideo://login?param=$helpCode")))
        soon(true) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_ss_play) != null }
        // helpScratch refusing a repeat shows that the deep link already recorded the second
        // user's help.
        assertEquals("已经助力过了", runBlocking { ServiceLocator.getScratchersRepo().helpScratch(helpCode).message })
    }
}
