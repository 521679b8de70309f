/*
 * Robolectric tests that drive the "mine" area of the app as a user would: log in through AppRun,
 * open an activity or host a fragment in a bare AppCompatActivity, find views by their shown text
 * or content description, then click or touch them. Every action is followed by AppRun.settle()
 * before anything is asserted, and AppRun.next reports which screen an activity asked to start.
 * State carries between calls through the ServiceLocator repositories, TokenStore.token and
 * AppConfig's live data, so each test sets its login state first. Some tests log in as several
 * phone numbers in turn to build follows or blocks before checking the screens that list them.
 */
package com.galmenix.video.ui.mine

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.activity.ServiceLocator
import app.activity.TokenStore
import app.settings.AppConfig
import app.testing.AppRun
import com.galmenix.video.R
import com.galmenix.video.app.MyApplication
import com.galmenix.video.ui.common.CommonWebActivity
import com.galmenix.video.ui.mi.MiMineFragment
import com.galmenix.video.ui.user.EditInfoActivity
import com.galmenix.video.viewmodel.MineViewModel
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.runBlocking
import network.error.ExceptionMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    @Before
    fun pointAtStandIn() = AppRun.prepare()

    private val users get() = ServiceLocator.getUserRepo()

    /** Logs in through the app's repositories and sets the login state as LoginCodeViewModel does. */
    private fun login(phone: String) = AppRun.login(phone)

    /**
     * Blocks on the repository and returns the user as the repository now holds it, so checks see
     * the stored data rather than what a screen shows.
     */
    private fun me() = runBlocking { users.getCurrentUser().data }

    /**
     * setup() takes the activity through create, start and resume; settle then lets queued work
     * finish before the caller reads any views.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get().also { AppRun.settle() }

    /**
     * Depth-first, each view before its children and children in index order, so first finds the
     * earliest match and last the latest.
     */
    private fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }

    /**
     * Only views currently shown count, so text that sits in a hidden part of the layout cannot
     * make a contains check pass.
     */
    private fun Activity.texts() = window.decorView.all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /** Taps the nearest clickable view around the shown text. */
    private fun Activity.tap(text: String) {
        // Throws NoSuchElementException when no shown TextView has exactly this text; when several
        // do, the last one in depth-first order is used.
        var v: View = window.decorView.all().filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor; the cast throws if the climb passes the decor
        // view, whose parent is not a View.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        AppRun.settle()
    }

    /**
     * Null when AppRun.next reports no intent for this activity or the intent has no component.
     */
    private fun Activity.started(): String? = AppRun.next(this)?.component?.className

    /** The latest toast's text, whether made with a text or (utilcode's ToastUtils) with a view. */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.all()?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()

    /**
     * A getter, so every read returns whichever alert dialog was shown most recently at that
     * moment.
     */
    private val dialog get() = ShadowAlertDialog.getLatestAlertDialog()

    /** Types into the shown dialog's field (if [text] is given) and confirms it. */
    private fun confirm(text: String? = null) {
        // Only the first EditText in the dialog is filled; the !! throws if the dialog has no
        // window.
        if (text != null) dialog.window!!.decorView.all().filterIsInstance<EditText>().first().setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
    }

    /** A finger's tap on the shown text: it goes to whichever view under it takes it. */
    private fun Activity.touch(text: String) {
        // Same lookup as tap, but the touch goes through dispatchTouchEvent, so the view that
        // takes it is whichever handles touches at that point, not necessarily a clickable
        // ancestor.
        val v = window.decorView.all().filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }
        // Window coordinates of the view's top-left corner; a view at (40, 300) that is 200 wide
        // and 50 high is touched at its centre (140, 325).
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // DOWN then UP at the same point form one tap; both events use time 0 and meta state
            // 0.
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        AppRun.settle()
    }

    private fun Activity.icon(description: String) {
        // Needs an exact match on contentDescription; the first shown view in depth-first order is
        // clicked.
        window.decorView.all().first { it.isShown && it.contentDescription == description }.performClick()
        AppRun.settle()
    }

    /**
     * Clears the token and posts false to the login live data, so screens that observe it switch
     * to their logged-out state.
     */
    private fun loggedOut() {
        TokenStore.token = ""
        AppConfig.loginLiveData.value = false
    }

    /** The header counts and the screen each opens. */
    private val counts = linkedMapOf("关注" to AttentionActivity::class.java, "粉丝" to AttentionActivity::class.java, "获赞" to MyPublishActivity::class.java)

    /**
     * commitNow adds the fragment synchronously, so its view exists before settle runs and before
     * the caller reads texts.
     */
    private fun show(fragment: Fragment): AppCompatActivity = open(AppCompatActivity::class.java).also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppRun.settle()
    }

    @Test
    fun mineTabShowsTheLoginPromptThenMyInfo() {
        // Logged out before the fragment is created, so it starts on the login prompt.
        loggedOut()
        val mine = MineFragment()
        val host = show(mine)
        assertTrue(host.texts().contains("点击登录"))
        // The test expects the banner's adapter to hold one real item while logged out.
        assertEquals(1, mine.mBinding.bannerView.adapter.realCount)
        host.icon("设置")
        assertEquals(SettingActivity::class.java.name, host.started())
        // login returns the user; settle lets the fragment react to the new login state before its
        // texts are read.
        val me = login("13911110001")
        AppRun.settle()
        assertFalse(host.texts().contains("点击登录"))
        assertTrue(host.texts().containsAll(listOf(me.nickname, "喜欢", "作品")))
        val header = linkedMapOf("消息" to MessageActivity::class.java, "编辑资料" to EditInfoActivity::class.java,
            "问题反馈" to CommonWebActivity::class.java, "设置" to SettingActivity::class.java)
        for ((icon, cls) in header) {
            host.icon(icon)
            // The icon's label is the assertion message, so a failure names the icon that opened
            // the wrong screen.
            assertEquals(icon, cls.name, host.started())
        }
        for ((label, cls) in counts) {
            host.tap(label)
            assertEquals(label, cls.name, host.started())
        }
    }

    @Test
    fun miMineTabTextsOpenWhatTheySay() {
        loggedOut()
        val host = show(MiMineFragment())
        // touch, not tap, so the test passes only if the view under the text really takes the tap.
        host.touch("点击登录")
        // Any class whose name starts with the login package prefix passes.
        assertTrue(host.started()!!.startsWith("com.galmenix.video.ui.user.Login"))
        host.touch("问题反馈")
        assertEquals(CommonWebActivity::class.java.name, host.started())
        login("13911110008")
        AppRun.settle()
        for ((label, cls) in counts) {
            host.touch(label)
            assertEquals(label, cls.name, host.started())
        }
    }

    @Test
    fun followsListUnfollowsAndFansListShowsWhoFollowsMe() {
        // Each login switches the current user, so every follow call below is made as the phone
        // that logged in last.
        val fan = login("13911110002")
        val me = login("13911110003")
        // As the second user: follows the user with id "2".
        runBlocking { ServiceLocator.getCommentRepo().toggleFollow("2") }
        login("13911110002")
        // As the first user: follows the second, so the second has exactly one fan.
        runBlocking { ServiceLocator.getCommentRepo().toggleFollow(me.id) }
        login("13911110003")
        val screen = open(AttentionActivity::class.java)
        // FANSEVENT is sticky, so the screen opens on the fans tab; tapping this label is what
        // brings the follows list into view.
        screen.tap("我的关注") // a FANSEVENT posted before (sticky) opens on the fans tab
        // requireView throws if the fragment's view has not been created.
        val mine = screen.supportFragmentManager.fragments.first { it is AttentionMyFragment }.requireView()
        mine.all().first { it.id == R.id.item_attention }.performClick()
        AppRun.settle()
        // The only follow row is gone after the click.
        assertFalse(mine.all().any { it.id == R.id.item_attention })
        // One follow before and one unfollow now leaves the stored count at "0".
        assertEquals("0", me().guan_amount)
        screen.tap("粉丝")
        assertTrue(screen.texts().contains(fan.nickname))
    }

    @Test
    fun followsFansAndBlackListShowEachRowOnceWhenTheirScreenIsRecreated() {
        val me = login("13911110010")
        // As this user: one follow and one block, so each list below should hold exactly one row.
        runBlocking { ServiceLocator.getCommentRepo().toggleFollow("2"); users.blockUser("3", 0, "") }
        login("13911110009")
        runBlocking { ServiceLocator.getCommentRepo().toggleFollow(me.id) }
        login("13911110010")
        val app = MyApplication.getInstance()
        // A controller is kept rather than the activity, so the screen can be recreated below.
        val follows = AppRun.start(Intent(app, AttentionActivity::class.java))
        // Both tabs are visited so both list fragments exist before the recreate.
        follows.get().tap("我的关注"); follows.get().tap("粉丝")
        // as on a rotation: the kept lists are shown again and loaded again
        val lists = follows.recreate().get().also { AppRun.settle() }.let { (it as AppCompatActivity).supportFragmentManager.fragments }
        // single() also fails when the recreate leaves zero or two fragments of one type, not only
        // when rows repeat.
        assertEquals(1, lists.filterIsInstance<AttentionMyFragment>().single().adapter.data.size)
        assertEquals(1, lists.filterIsInstance<AttentionFansFragment>().single().adapter.data.size)
        val blacks = AppRun.start(Intent(app, BlackListActivity::class.java)).recreate().get().also { AppRun.settle() }
        // One remove button means one blocked row after the recreate.
        assertEquals(1, blacks.texts().count { it == "移除" })
    }

    @Test
    fun settingsClearCacheOpenNotificationsAndLogOut() {
        login("13911110004")
        // Kept so the token can be tried again after logging out.
        val token = TokenStore.token
        val screen = open(SettingActivity::class.java)
        // the binding hands the clear-cache click to the view tagged binding_1 (the icon)
        screen.window.decorView.all().first { it.contentDescription == "通知开关" }.performClick()
        // The first dialog must be the clear-cache question.
        assertEquals("是否清除缓存?", shadowOf(dialog).message)
        confirm()
        // After the confirm, the cache size reads 0M.
        assertTrue(screen.texts().contains("0M"))
        screen.tap("通知设置")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, AppRun.next(screen)?.action)
        screen.tap("退出登录")
        // Confirms the logout dialog.
        confirm()
        assertEquals("退出成功", toast())
        assertEquals("", TokenStore.token)
        // The old token is put back so the repository call below uses it.
        TokenStore.token = token
        // runCatching captures the failure; ExceptionMapper must map it to code 401, and the !!
        // fails the test if the call does not fail at all.
        assertEquals(401, runCatching { me() }.exceptionOrNull().let { ExceptionMapper.getInstance().map(it!!).code })
        // Cleared again so the old token does not stay set after the check.
        TokenStore.token = ""
        // Logging out also finishes the settings screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aboutUsCopiesTheMailAndChecksTheVersion() {
        // No login first: these two actions are expected to work logged out.
        val screen = open(AboutUsActivity::class.java)
        screen.tap("复制联系邮箱")
        assertEquals("复制成功!", toast())
        screen.tap("检查更新")
        assertEquals("当前已经是最新版本啦!", toast())
    }

    @Test
    fun blackListRemovesAUserAndShowsTheEmptyTip() {
        login("13911110005")
        // The one block that this user's list will show.
        runBlocking { users.blockUser("2", 0, "") }
        val screen = open(BlackListActivity::class.java)
        screen.tap("移除")
        assertEquals("取消成功!", toast())
        // The removal reaches the repository, not only the screen.
        assertTrue(runBlocking { users.getBlackList().data }!!.isEmpty())
        // A new screen, so the empty tip comes from a fresh load, not from the row being removed
        // in place.
        assertTrue(open(BlackListActivity::class.java).texts().contains("啊哦,你还没有拉黑别人哦~"))
    }

    @Test
    fun messageCentreOpensEachListAndSystemNoticesShow() {
        login("13911110006")
        val centre = open(MessageActivity::class.java)
        val rows = linkedMapOf("评论" to MyCommentActivity::class.java, "赞" to MyPraiseActivity::class.java,
            "粉丝" to MyFansActivity::class.java, "系统助手" to SystemHelperActivity::class.java)
        // The row's text is the assertion message, so a failure names the row.
        for ((text, cls) in rows) {
            centre.tap(text)
            assertEquals(text, cls.name, centre.started())
        }
        // Texts the system helper screen is expected to show for a new user.
        assertTrue(open(SystemHelperActivity::class.java).texts().containsAll(listOf("欢迎", "提现说明", "10000金币约等于1元，满0.3元即可提现。去提现")))
        assertTrue(open(MyCommentActivity::class.java).texts().contains("啊哦,还没有人评论你哦~"))
        assertTrue(open(MyPublishActivity::class.java).texts().contains("啊哦,你还没有发布作品哦~"))
    }

    @Test
    fun feedbackRefusesBlankTextThenThanks() {
        val screen = open(FeedbackActivity::class.java)
        // With the field still empty, the submit is refused with a toast.
        screen.tap("提交")
        assertEquals("请先输入您要反馈的内容", toast())
        screen.window.decorView.all().filterIsInstance<EditText>().first().setText("卡顿")
        screen.tap("提交")
        assertEquals("反馈成功!", toast())
    }

    @Test
    fun editInfoSavesNicknameSexAndAvatar() {
        login("13911110007")
        val screen = open(EditInfoActivity::class.java)
        screen.tap("昵称")
        // Types the nickname into the dialog's field and presses its positive button.
        confirm("小明")
        assertEquals("用户信息修改成功!", toast())
        // The new nickname is checked in three places: the repository, the shared live data and
        // the screen.
        assertEquals("小明", me().nickname)
        assertEquals("小明", AppConfig.userInfoLiveData.value!!.nickname)
        assertTrue(screen.texts().contains("小明"))
        screen.tap("性别")
        // Position 1 is the second choice; the test expects it to store sex 2 and show 女.
        dialog.listView.performItemClick(null, 1, 1)
        AppRun.settle()
        assertEquals(2, me().sex)
        assertTrue(screen.texts().contains("女"))

        // The avatar row is found by id and clicked to show the photo choice sheet.
        screen.window.decorView.findViewById<View>(R.id.ei_avatar_fl).performClick()
        AppRun.settle()
        assertTrue(screen.texts().containsAll(listOf("拍照", "相册选取")))
        // the picker's own screen is a library's; its result comes back as it would
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val picked = Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
            arrayListOf(LocalMedia().apply { path = image.path; realPath = image.path }))
        // onActivityResult is protected, so it is reached by reflection; the request code is the
        // one the picker's result is matched against.
        EditInfoActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(screen, PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked)
        AppRun.settle()
        assertEquals("用户头像修改成功!", toast())
        assertTrue(me().avatar.isNotEmpty())
    }

    @Test
    fun loggedOutTheMineScreensSendToLoginAndSettingsHidesAccountRows() {
        loggedOut()
        val screen = open(SettingActivity::class.java)
        assertFalse(screen.texts().contains("黑名单"))
        // A new MineViewModel; each open method below is expected to route to login while logged
        // out.
        val vm = MineViewModel()
        for (go in listOf(vm::openMessages, vm::openEditInfo, vm::openAttentions, vm::openMyPublish)) {
            go()
            val next = screen.started()
            // The started class name is the assertion message; the !! fails the test if nothing
            // was started.
            assertTrue(next, next!!.startsWith("com.galmenix.video.ui.user.Login"))
        }
    }
}
