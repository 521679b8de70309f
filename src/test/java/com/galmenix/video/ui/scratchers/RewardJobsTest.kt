/*
 * Robolectric tests for the reward features: scratch cards, the task-centre web page and its
 * JavaScript bridge, the wallet and withdraw popups, and the shell welfare and message tabs.
 * Before each test the app pieces are started in a fixed order; every activity the tests build is
 * recorded in shown, so that afterwards they are destroyed in reverse order and the ad SDKs'
 * static appContext fields are cleared. A test logs in by phone through AppRun, then acts on views
 * or calls WebJsApi methods as the page would, calls AppRun.settle, and checks both the screen and
 * the state that the ServiceLocator repositories return.
 */
package com.galmenix.video.ui.scratchers

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.activity.AdVideoManager
import app.activity.AppInitializer
import app.activity.ClickThrottle
import app.activity.ServiceLocator
import app.activity.WebJsApi
import com.galmenix.video.ui.common.CommonWebActivity
import com.galmenix.video.ui.shell.ShellMessageFragment
import com.galmenix.video.ui.shell.ShellWelfareFragment
import com.galmenix.video.ui.task.TaskFragment
import com.galmenix.video.view.CommonTitleBar
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import app.settings.AppConfig
import app.testing.AppRun
import com.anupkumarpanwar.scratchview.ScratchView
import com.galmenix.video.R
import com.galmenix.video.app.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.comm.managers.GDTAdSdk
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.tencent.smtt.sdk.WebView

@RunWith(RobolectricTestRunner::class)
class RewardJobsTest {

    /** As SplashActivity.launchNextScreen starts the app: the stand-in, the ad SDKs, the event bus. */
    @Before
    fun start() {
        AppRun.prepare()
        AdVideoManager.getInstance().initSdk()
        AppInitializer.initLiveEventBus()
        // The ad SDKs are given the application instance.
        AppInitializer.initAdSdk(MyApplication.getInstance())
    }

    /**
     * Every controller made by open or host, in creation order, so close can shut each one.
     */
    private val shown = ArrayList<ActivityController<out Activity>>()

    /** Leaves as a fresh process would: screens closed, ad stand-ins not started. */
    @After
    fun close() {
        // Reverse order closes the newest screen first; screens already destroyed are skipped.
        shown.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        listOf(GDTAdSdk::class.java, TTAdSdk::class.java).forEach {
            // A static field, so the receiver is null; clearing it means the next test does not
            // find a context left over from this one.
            it.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
        }
    }

    /** Shows the activity that [intent] names (as AppRun.open, keeping it to close). */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
    ).also { shown.add(it) }.setup().get().also { AppRun.settle() }

    /** Logs in through the app's repositories and sets the login state as LoginCodeViewModel does. */
    private fun login(phone: String) = AppRun.login(phone)

    /**
     * The balance as the repository reports it; the !! throws if gold_peas is missing.
     */
    private fun peas(): Long = runBlocking { ServiceLocator.getUserRepo().getCurrentUser().data.gold_peas!!.toLong() }

    private fun host(fragment: Fragment): AppCompatActivity {
        // Recorded in shown like open, so close destroys it after the test.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { shown.add(it) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppRun.settle()
        return activity
    }

    /**
     * Simple class name of the next screen; throws if nothing was started or the intent has no
     * component.
     */
    private fun Activity.nextScreen() = AppRun.next(this)!!.component!!.className.substringAfterLast('.')
    /**
     * Throws if no view with this id exists under the view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = window.decorView.text(id)
    /**
     * The most recently shown dialog of any kind; throws if it has no window.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun cardRows(list: RecyclerView): List<View> {
        // Unspecified measure, then a 1080 by 20000 layout, so the RecyclerView lays out a child
        // for every card; childCount counts laid-out rows only.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps a card of a fresh card list; returns the detail it opens. */
    private fun openCard(index: Int): ScratchersDetailActivity {
        // Each call hosts a fresh card list, so the detail opens from a list loaded for the
        // current user.
        val list = host(ScratchersFragment())
        cardRows(list.findViewById(R.id.scratchers_rv))[index].findViewById<View>(R.id.item_content).performClick()
        // Starts the intent the list asked for and casts the result.
        return open(AppRun.next(list)!!) as ScratchersDetailActivity
    }

    private fun Activity.scratchBoth() {
        // Reveals both layers of the card, the way scratching both fully would.
        findViewById<ScratchView>(R.id.sd_card_1).reveal(); findViewById<ScratchView>(R.id.sd_card_2).reveal()
        AppRun.settle()
    }

    @Test
    fun cardListShowsTheServerCardsAndCountsDownOnceNoneIsUsable() {
        login("13700000001")
        val activity = host(ScratchersFragment())
        val rows = cardRows(activity.findViewById(R.id.scratchers_rv))
        // The server's three cards, in this order.
        assertEquals(listOf("幸运刮刮乐", "现金刮刮卡", "天天刮"), rows.map { it.text(R.id.item_name) })
        assertEquals("永久免费", rows[0].text(R.id.item_state_tv))
        // The countdown's container stays hidden while some card can still be scratched.
        assertEquals(View.GONE, (activity.findViewById<View>(R.id.scratchers_countdown).parent as View).visibility)

        // every card scratched: the list locks them and counts down to the next batch
        runBlocking { for (id in 1..3) assertTrue(ServiceLocator.getScratchersRepo().claimPeas("$id").isSuccess()) }
        // A fresh list, so the locked state comes from a new load.
        val again = host(ScratchersFragment())
        assertEquals(List(3) { "等待刷新" }, cardRows(again.findViewById(R.id.scratchers_rv)).map { it.text(R.id.item_state_tv) })
        assertEquals(View.VISIBLE, (again.findViewById<View>(R.id.scratchers_countdown).parent as View).visibility)
        // Only a few seconds may pass after the countdown starts: any reading from 00 : 29 : 50 to
        // 00 : 29 : 59 passes.
        assertTrue(again.text(R.id.scratchers_countdown).startsWith("00 : 29 : 5"))
    }

    @Test
    fun theCardListScrollsWhileALoginChangeReloadsIt() {
        login("13700000040")
        RuntimeEnvironment.setQualifiers("+land") // a phone held sideways: not every card fits
        val list = host(ScratchersFragment()).findViewById<RecyclerView>(R.id.scratchers_rv)
        // Posting true to the login live data makes the list load its cards again.
        AppConfig.loginLiveData.value = true
        // Scrolled while that load is still pending.
        list.scrollBy(0, 3000) // while the cards load again
        AppRun.settle()
        // After settling, all three cards appear once each, in server order.
        assertEquals(listOf("幸运刮刮乐", "现金刮刮卡", "天天刮"), cardRows(list).map { it.text(R.id.item_name) })
    }

    @Test
    fun scratchingAGoldCardCreditsThePeasOnTheServer() {
        login("13700000002")
        // Read before the card opens, so the difference below covers only the scratch.
        val before = peas()
        val detail = openCard(0)
        assertEquals("幸运刮刮乐", detail.text(R.id.sd_title))
        detail.scratchBoth()
        // The stored balance must rise by exactly 2050, while the dialog below must read +50金币;
        // the two figures are checked separately.
        assertEquals(before + 2050, peas())
        assertEquals("+50金币", dialog().text(R.id.dialog_sa_amount))
    }

    @Test
    fun aCashCardAsksForHelpAndWithdrawsOnceFriendsHaveHelped() {
        login("13700000003")
        val detail = openCard(1)
        // Read after the detail opens, so only the two reveals count.
        val before = peas()
        detail.findViewById<ScratchView>(R.id.sd_card_1).reveal(); AppRun.settle()
        // layer 1 first: layer 2 can still be scratched, and the pair credits the pass reward
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.sd_card_2).visibility)
        detail.findViewById<ScratchView>(R.id.sd_card_2).reveal(); AppRun.settle()
        assertTrue(peas() > before)
        // Once both layers are revealed, the first layer is hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.sd_card_1).visibility)
        assertEquals("去邀请", dialog().text(R.id.dialog_sa_start))
        // No helper yet, so three more invites are needed.
        assertEquals("已成功邀请0人，再邀请3人即可助力成功", dialog().text(R.id.dialog_sa_desc))
        // The help code comes from the detail the view model loaded; each !! fails the test if a
        // level is missing.
        val code = detail.mViewModel.detail.value!!.list!!.help_code!!
        // Three different users each help once, matching the three invites the dialog asked for.
        for (friend in 4..6) {
            login("1370000000$friend")
            assertTrue(runBlocking { ServiceLocator.getScratchersRepo().helpScratch(code) }.isSuccess())
        }

        login("13700000003")
        // A fresh detail for the owner, which now reports the help as complete.
        openCard(1)
        assertEquals("助力完成", dialog().text(R.id.dialog_sa_time))
        dialog().findViewById<View>(R.id.dialog_sa_start).performClick()
        AppRun.settle()
        // Tapping the dialog's start button withdraws, and the stored total becomes 5.00.
        assertEquals("5.00", runBlocking { ServiceLocator.getUserRepo().getCurrentUser().data.total_tixian })
    }

    /** The page's handler: keeps what native code answers. */
    private class Answers<T>(val got: MutableList<Any?> = ArrayList()) : CompletionHandler<T> {
        /**
         * Each answer is appended, so the list's length is the number of answers.
         */
        override fun complete(retValue: T) { got.add(retValue) }
        /**
         * A no-value answer is stored as Unit, so it still shows in got.
         */
        override fun complete() { got.add(Unit) }
    }

    /** The task centre and its JS object, as the page reaches it (one tap at a time). */
    private fun taskPage() = TaskFragment().let { host(it) to WebJsApi(it) }

    /**
     * lastClickTime is set to 0 before each call, so a time recorded by an earlier call does not
     * carry into the next one.
     */
    private fun WebJsApi.tap(call: WebJsApi.() -> Unit) { ClickThrottle.lastClickTime = 0; call(); AppRun.settle() }

    @Test
    fun taskPageSignInIsDoubledAfterTheRewardAd() {
        login("13700000010")
        // The sign-in is made on the server first; the popup below only shows its result.
        assertTrue(runBlocking { ServiceLocator.getWelfareRepo().getSignStatus() }.isSuccess()) // the page signs in
        val (activity, js) = taskPage()
        val before = peas()
        // The page's JSON gives coinNum 250, which the sign-in dialog must show.
        js.tap { memberSignInPopup("""{"coinNum":250,"antiIncome":0.5}""") }
        assertEquals("250", activity.text(R.id.dialog_ss_amount))
        // The commit button leads to the doubled dialog and a credit on the server.
        activity.findViewById<View>(R.id.dialog_ss_commit).performClick()
        AppRun.settle()
        assertEquals("250", activity.text(R.id.dialog_sd_amount))
        assertTrue(peas() > before)
        assertEquals("翻倍成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backOnTheTaskPageGoesOnePageBackOnly() {
        // No login: back handling does not depend on the user.
        val activity = taskPage().first
        // The web view takes focus, so the key events below reach it first.
        val web = activity.findViewById<WebView>(R.id.task_wv).apply { isFocusableInTouchMode = true; requestFocus() } // the page has the keys
        // The platform WebView inside the wrapper, whose shadow records history and goBack calls.
        val page = web.view as android.webkit.WebView
        // Three history entries, so going back is possible.
        for (n in 1..3) shadowOf(page).pushEntryToHistory("${AppConfig.memberUrl}#$n") // three pages visited
        // A full back press: DOWN then UP.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        // One press goes back exactly one page.
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertTrue(!activity.isFinishing) // the host did not take back as well
    }

    @Test
    fun doublingBeforeTheDaysSignInIsRefusedWithTheServersReason() {
        login("13700000011")
        val (activity, js) = taskPage()
        // Doubling is asked for with no sign-in made today.
        js.tap { memberSignInPopupDoubled("""{"param":200}""") }
        assertEquals("今日还未签到", ShadowToast.getTextOfLatestToast())
        // Null means the doubled dialog was never shown.
        assertEquals(null, activity.findViewById<View>(R.id.dialog_sd_amount))
    }

    @Test
    fun taskPageRewardVideosAnswerThePageAndCountTheTask() {
        login("13700000012")
        val (activity, js) = taskPage()
        val watched = Answers<Int?>()
        // The page's handler gets exactly one answer, 1.
        js.tap { watchVideo("{}", watched) }
        assertEquals(listOf<Any?>(1), watched.got)
        val exclusive = Answers<Boolean?>()
        // The exclusive-ads call answers true and shows the video-task dialog.
        js.tap { memberExclusiveWatchAds("""{"num":1,"taskId":1}""", exclusive) }
        assertEquals(listOf<Any?>(true), exclusive.got)
        assertNotNull(activity.findViewById<View>(R.id.dialog_vt_commit))
        // The watch was counted on the server for task 1.
        val task = runBlocking { ServiceLocator.getWelfareRepo().getWelfareActive() }.data!!.task_list.first { it.id == 1 }
        assertEquals(1, task.vtimes)
    }

    @Test
    fun walletPageFromTheCardListShowsTheWithdrawProgressAndAsksForWechat() {
        login("13700000020")
        val cards = ScratchersFragment()
        val list = host(cards)
        // The exchange button on the card list opens the wallet page.
        cards.binding.exchangeButton.performClick()
        val wallet = open(AppRun.next(list)!!) as CommonWebActivity
        val bar = wallet.findViewById<CommonTitleBar>(R.id.common_title)
        assertEquals("我的钱包" to "账户流水", bar.titleText.text.toString() to bar.rightText.text.toString())
        bar.rightText.performClick()
        // The title bar's right text opens the statement page at baseUrl plus "wallet".
        assertEquals(AppConfig.baseUrl + "wallet", AppRun.next(wallet)!!.getStringExtra("url"))

        val js = WebJsApi(wallet)
        // With an empty JSON object, the withdraw popup shows 0 and 10个.
        js.tap { withdrawPopup("{}") }
        assertEquals("0" to "10个", dialog().text(R.id.dialog_ww_amount) to dialog().text(R.id.dialog_ww_total))
        // The title shown comes from the page's task_title.
        js.tap { withdrawConventionalPopup("""{"task_title":"新用户首次提现","total":1,"apply":1,"task_event":"withdraw"}""") }
        assertEquals("新用户首次提现", dialog().text(R.id.dialog_ww_title))
        dialog().findViewById<View>(R.id.dialog_ww_commit).performClick()
        // not bound to WeChat: the account screen opens to bind it
        assertEquals("AccountManagerActivity", wallet.nextScreen())
    }

    /** The view a user finds by its label: an icon by its description, a row by its text. */
    private fun Activity.labelled(label: String, icon: Boolean): View = ArrayList<View>().also {
        // findViewsWithText matches any case-insensitive occurrence of the label, and first()
        // throws if nothing matches; for a row the label's parent is returned, since the row is
        // what is clicked.
        window.decorView.findViewsWithText(it, label, if (icon) View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION else View.FIND_VIEWS_WITH_TEXT)
    }.first().let { if (icon) it else it.parent as View }

    @Test
    fun shellWelfareIconsOpenTheActivityPagesAndMessageRowsTheirLists() {
        login("13700000030")
        val welfare = host(ShellWelfareFragment())
        // Each icon's click starts a page whose title extra is collected in icon order.
        val titles = listOf("邀请好友", "幸运九宫格", "幸运抽奖", "答题").map {
            welfare.labelled(it, true).performClick()
            AppRun.next(welfare)!!.getStringExtra("title")
        }
        assertEquals(listOf("邀请好友，赚现金", "集碎片拿手机", "幸运大抽奖", "百万答题赢好礼"), titles)

        val message = host(ShellMessageFragment())
        // Each row's click starts a list screen, named by its simple class name.
        val screens = listOf("我的评论", "收到的赞", "系统助手", "我的粉丝").map {
            message.labelled(it, false).performClick()
            message.nextScreen()
        }
        assertEquals(listOf("MyCommentActivity", "MyPraiseActivity", "SystemHelperActivity", "MyFansActivity"), screens)
    }

    @Test
    fun nineGridPageTipShowsTheDebrisDialog() {
        login("13700000031")
        val welfare = host(ShellWelfareFragment())
        welfare.labelled("幸运九宫格", true).performClick()
        // The nine-grid page is opened, so the bridge call below runs against a real
        // CommonWebActivity.
        val page = open(AppRun.next(welfare)!!) as CommonWebActivity
        WebJsApi(page).tap { fuliJiugonggeGiftTip("""{"unit":"个","num":1,"msg":"","name":"手机碎片","img":"","bei":0,"id":"1"}""") }
        // The item's name from the JSON is shown as the dialog's amount.
        assertEquals("手机碎片", dialog().text(R.id.dialog_cd_amount))
    }

    @Test
    fun webPagesKeepTheBridgeAndTheirLinksToTheH5Host() {
        // Builds a CommonWebActivity for the url and returns its DWebView.
        val page = { url: String -> (open(Intent(MyApplication.getInstance(), CommonWebActivity::class.java).putExtra("url", url)) as CommonWebActivity).binding.webView }
        val outside = "http://elsewhere.example/"
        val h5 = page(AppConfig.memberUrl)
        // A link to another host is overridden (true); the wallet link stays in the view (false).
        assertEquals(true to false, h5.webViewClient.shouldOverrideUrlLoading(h5, outside) to h5.webViewClient.shouldOverrideUrlLoading(h5, AppConfig.walletUrl))
        // The object registered under "tangguo", or null if none was registered.
        val bridge = { v: DWebView -> shadowOf(v.view as android.webkit.WebView).getJavascriptInterface("tangguo") }
        // The member page has the bridge; a page from another host does not.
        assertEquals(true to false, (bridge(h5) != null) to (bridge(page(outside)) != null))
    }

    @Test
    fun messageRowsSendALoggedOutUserToLogin() {
        // Only the live data is set; the token is left as it is.
        AppConfig.loginLiveData.value = false
        val message = host(ShellMessageFragment())
        message.labelled("我的评论", false).performClick()
        // A logged-out tap on a message row opens LoginActivity instead of the list.
        assertEquals("LoginActivity", message.nextScreen())
    }
}
