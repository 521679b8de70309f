/*
 * Exercises the video screens end to end under Robolectric. Each test starts logged out, logs in a
 * fresh phone number through the repositories, and opens screens either through the splash or in a
 * plain AppCompatActivity host. It then taps views and checks both the views and what the
 * BackendServer kept, reading the server back through the repositories. Taps go through click,
 * which runs AppRun.settle afterwards so the looper and the network calls finish before the
 * asserts. The tab fragments are shared instances held in static fields. releaseTabs removes them
 * after each test, and freshTabs also clears those fields so the next screen creates new ones.
 */
package com.galmenix.video.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galmenix.video.ui.main.MainActivity
import com.galmenix.video.ui.mi.MiHotFragment
import com.galmenix.video.ui.mi.MiMainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.robolectric.util.ReflectionHelpers
import androidx.recyclerview.widget.RecyclerView
import app.activity.PreferenceDelegate
import app.activity.ServiceLocator
import app.activity.TokenStore
import app.settings.AppConfig
import app.testing.AppRun
import com.galmenix.video.R
import com.galmenix.video.adapter.CommentAdapter
import com.galmenix.video.adapter.HomeAdapter
import com.galmenix.video.adapter.HotAdapter
import com.galmenix.video.adapter.MiHomeAdapter
import com.galmenix.video.adapter.UserProductAdapter2
import com.galmenix.video.app.MyApplication
import com.galmenix.video.bean.LikeBean
import com.galmenix.video.bean.Video
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.ui.hot.HotDetailActivity
import com.galmenix.video.ui.hot.HotFragment
import com.galmenix.video.ui.mi.MiHomeFragment
import com.galmenix.video.ui.oppo.OppoHomeFragment
import com.galmenix.video.ui.oppo.OppoHotFragment
import com.galmenix.video.ui.oppo.OppoMainActivity
import com.galmenix.video.ui.splash.SplashActivity
import com.galmenix.video.ui.user.*
import com.galmenix.video.viewvideo.CandyVideoView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {

    /**
     * Runs before each test: points the app at the server and drops the session and user that an
     * earlier test left in AppConfig and TokenStore.
     */
    @Before
    fun loggedOut() {
        AppRun.prepare()
        AppConfig.loginLiveData.value = false
        AppConfig.userInfoLiveData.value = null
        TokenStore.token = ""
    }

    private val users get() = ServiceLocator.getUserRepo()
    /**
     * These repository helpers block on each call and read the server's current state; the !!
     * fails the test when a list comes back without data.
     */
    private fun videos(user: String, type: String = "works") = runBlocking { users.getVideos(user, type).data!! }
    private fun me() = runBlocking { users.getCurrentUser().data }
    /**
     * Whether the logged-in user follows the user with this id, as that user's info reports it.
     */
    private fun follows(id: String) = runBlocking { users.getUserInfo(id).data }.is_guanzhu
    private fun comments(video: String) = runBlocking { ServiceLocator.getCommentRepo().fetchComments(video).data!! }
    /**
     * An editor on the same preferences file that AppRun.prepare writes; each caller commits its
     * own change.
     */
    private fun prefs() = MyApplication.getInstance().getSharedPreferences(PreferenceDelegate.FILE, 0).edit()

    /** A fresh phone logs in through the app's repositories; then the state LoginCodeViewModel sets. */
    private fun login() = AppRun.login("136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'))

    /** The shared tab fragments leave the screen that holds them, as when it is destroyed. */
    @After
    fun releaseTabs() {
        // Acts only when the shared HomeFragment is added. It then removes every fragment of that
        // manager in one transaction, allowing state loss because the host may already have saved
        // its state.
        HomeFragment.getInstance().takeIf { it.isAdded }?.parentFragmentManager?.run { beginTransaction().apply { fragments.forEach { remove(it) } }.commitNowAllowingStateLoss() }
    }

    /** Fresh shared tab fragments for the next tab screen (earlier tests' screens are left open). */
    private fun freshTabs() {
        releaseTabs()
        // Nulls each class's static instance field by reflection. The field name differs per
        // class, and a wrong name throws NoSuchFieldException.
        listOf(HomeFragment::class.java to "instance", HotFragment::class.java to "sharedInstance", MiHomeFragment::class.java to "instance", MiHotFragment::class.java to "instance",
            OppoHomeFragment::class.java to "instance", OppoHotFragment::class.java to "instance")
            .forEach { (c, f) -> c.getDeclaredField(f).apply { isAccessible = true }.set(null, null) }
    }

    /** MainActivity as the splash opens it, with fresh shared tab fragments. */
    private fun home(): HomeFragment {
        freshTabs()
        // With show_privacy off, the splash goes on without the privacy dialog.
        prefs().putBoolean("show_privacy", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        var next: Intent? = null
        // Makes up to five tries, each one settling and then letting AppRun.next wait its own
        // rounds, before next!! below fails.
        repeat(5) { if (next == null) { AppRun.settle(); next = AppRun.next(splash.get()) } } // the config call may be slow
        // Destroying the splash removes it from AppRun's resumed list, so the main screen becomes
        // the front one.
        splash.pause().stop().destroy() // it finished: no longer the resumed screen the app shows things on
        val main = AppRun.open(next!!) as FragmentActivity
        // first throws when the main screen holds no HomeFragment.
        return main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    private fun RecyclerView.row(i: Int): View {
        // scrollToPosition only records the target. The explicit measure and layout at 1080 x 1920
        // run the layout pass that binds row i, so its holder can then be found.
        scrollToPosition(i)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * With NO_ID the view itself is clicked; otherwise its descendant with that id is clicked.
     */
    private fun click(v: View, id: Int = View.NO_ID) { (if (id == View.NO_ID) v else v.findViewById(id)).performClick(); AppRun.settle() }

    /**
     * Builds a depth-first list of every TextView under the view, visible or not; a view that is
     * neither a group nor a TextView adds nothing.
     */
    private fun View.texts(): List<TextView> = (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: listOfNotNull(this as? TextView)
    /**
     * Matches the text exactly; the first match in tree order wins.
     */
    private fun View.withText(text: String) = texts().firstOrNull { it.text.toString() == text }

    /**
     * Clicks the matching TextView when it has its own listener, otherwise its direct parent; the
     * text must be present or the !! fails.
     */
    private fun Activity.tap(text: String) = click(window.decorView.withText(text)!!.let { if (it.hasOnClickListeners()) it else it.parent as View })

    /** Types into the app's comment input dialog and sends it. */
    private fun writeComment(text: String) = ShadowDialog.getLatestDialog().run {
        // Works on the latest dialog that Robolectric recorded, so the comment input must be the
        // last dialog opened.
        findViewById<EditText>(R.id.dialog_comment_et).setText(text); click(findViewById(R.id.dialog_commit_tv))
    }

    /** Taps the row's like while the server no longer takes the session (HTTP 401), then logs in again. */
    private fun refusedLike(row: View) = click(row.also { TokenStore.token = "expired" }, R.id.item_praise).let { login() }

    /**
     * Falls back to the first TextView of a custom-view toast when the toast has no plain text;
     * returns null when no toast was shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.texts()?.firstOrNull()?.text?.toString()
    /**
     * nextStartedActivity removes the intent it returns, so each call sees each start only once.
     */
    private fun started(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * The first page holds three rows, and scrolling toward row 1 loads the next page, after which
     * six rows carry a video. A like refused with 401 must leave the count unchanged: starting
     * from zan 10, the accepted like then shows 11, and the server lists the video among the
     * user's likes.
     */
    @Test
    fun homeFeedLoadsPageByPageAndALikeIsKept() {
        login()
        val rv = home().mBinding.recyclerView
        val data = (rv.adapter as HomeAdapter).data
        assertEquals(3, data.size)
        rv.smoothScrollToPosition(1); AppRun.settle()
        assertEquals(6, data.count { it.videoBean != null })
        val video = data[0].videoBean!!
        val zan = video.zan
        val me = refusedLike(rv.row(0))
        click(rv.row(0), R.id.item_praise)
        assertEquals(zan + 1, video.zan)
        assertEquals("${zan + 1}", rv.row(0).findViewById<TextView>(R.id.item_praise).text.toString())
        assertEquals(1, video.is_dianzan)
        assertTrue(videos(me.id!!, "like").any { it.id == video.id })
    }

    @Test
    fun aWatchCycleCreditsCoinsAndTheFifthOffersTheRedPacket() {
        login()
        val b = home().mBinding
        val peas = me().today_peas!!.toInt()
        // startProgress, then settle, then stopProgress runs one watch cycle; the cycle credits
        // today_peas and the counter then reads 2/5.
        b.progressBar.startProgress(450); AppRun.settle(); b.progressBar.stopProgress() // a cycle ends
        assertTrue(me().today_peas!!.toInt() > peas)
        assertEquals("2/5", b.textView.text.toString())
        // With watch_count set to 5, the next cycle shows the red-packet image and its tip.
        prefs().putInt("watch_count", 5).commit()
        b.progressBar.startProgress(450); AppRun.settle(); b.progressBar.stopProgress()
        assertEquals(View.VISIBLE, b.adImage.visibility)
        assertEquals("点击领红包", b.adTipsText.text.toString())
        val gold = me().gold_peas!!.toLong()
        // Taking the packet resets the counter to 1/5 and opens a dialog; tapping that dialog's
        // content raises gold_peas.
        click(b.adImage)
        assertEquals("1/5", b.textView.text.toString())
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ha_content)) // watch the ad to double
        assertTrue(gold < me().gold_peas!!.toLong())
    }

    @Test
    fun commentSheetListsPostsRepliesAndLikes() {
        login()
        val home = home()
        val rv = home.mBinding.recyclerView
        val video = (rv.adapter as HomeAdapter).data[0].videoBean!!
        val count = video.comment_count!!
        click(rv.row(0), R.id.item_comment)
        // The comment sheet is found by its tag in the home fragment's parent manager.
        val sheet = (home.parentFragmentManager.findFragmentByTag("comment") as CommentFragment).mBinding
        val shown = (sheet.commentRecyclerView.adapter as CommentAdapter).data
        // The title shows the number of comments in the list.
        assertEquals("${shown.size}条评论", sheet.titleText.text.toString())
        // Tapping the head opens the input. The new comment goes to the top of the list, and the
        // video's comment_count grows by one.
        click(sheet.headLayout)
        val text = "好看" + System.nanoTime()
        writeComment(text)
        assertEquals(text, shown[0].body)
        assertEquals(count + 1, video.comment_count)
        // Tapping a comment row replies to that comment, and the reply becomes its first child.
        click(sheet.commentRecyclerView.row(0))
        writeComment("回复$text")
        assertEquals("回复$text", shown[0].childs!![0].body)
        // On a comment row, item_comment_count is the like button.
        click(sheet.commentRecyclerView.row(0), R.id.item_comment_count)
        assertEquals("点赞成功", toast())
        // The server is read back to confirm that both the like and the reply were stored.
        val kept = comments(video.id!!).first { it.body == text }
        assertEquals(1, kept.is_zan)
        assertEquals("回复$text", kept.childs!![0].body)
        // The parent of the sub-content view is the reply's row. Tapping it replies to the reply,
        // and the server stores that answer under the same top comment.
        click(sheet.commentRecyclerView.row(0).findViewById<View>(R.id.item_comment_sub_content).parent as View) // reply to the reply
        writeComment("再$text")
        assertTrue(comments(video.id!!).first { it.body == text }.childs!!.any { it.body == "再$text" })
    }

    /**
     * With no session and no screen but this host, the sheet is shown on the host. The host then
     * goes to the background and back, and sending must close the sheet.
     */
    @Test
    fun theCommentSheetClosesAfterTheAppWasInTheBackground() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CommentFragment.show(videos("3")[0].id!!, "", "", 0)
        AppRun.settle()
        host.pause().stop().restart().resume()
        val sheets = host.get().supportFragmentManager
        click((sheets.findFragmentByTag("comment") as CommentFragment).mBinding.sendButton)
        assertEquals(null, sheets.findFragmentByTag("comment"))
        host.pause().stop().destroy()
    }

    @Test
    fun aLongPressOnAVideoOffersLessOfThis() {
        val home = home()
        val surface = home.mBinding.recyclerView.row(0).findViewById<CandyVideoView>(R.id.item_video).textureViewContainer
        val down = SystemClock.uptimeMillis()
        surface.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Advancing the main looper 1 s between down and up passes the long-press timeout, so the
        // touch counts as a long press and the option text appears in the screen's views.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        surface.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        AppRun.settle()
        assertTrue(home.requireActivity().window.decorView.withText("不看该作者") != null)
    }

    /** [fragment] shown in a plain screen; gives the screen's controller. */
    private fun hosted(fragment: Fragment) = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also {
        // commitNow adds the fragment at once, and settle lets its first load answer.
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppRun.settle()
    }

    /**
     * Same flow as the home feed: a like refused with 401, then an accepted one, counted only once
     * on the row.
     */
    @Test
    fun aMiHomeLikeShowsOnTheHomeRow() {
        login()
        val mi = MiHomeFragment()
        val host = hosted(mi)
        val rv = mi.mBinding.homeRecycler
        val video = (rv.adapter as MiHomeAdapter).data[0] as VideoBean
        val zan = video.zan
        refusedLike(rv.row(0))
        click(rv.row(0), R.id.item_praise)
        assertEquals(1, video.is_dianzan)
        assertEquals("${zan + 1}", rv.row(0).findViewById<TextView>(R.id.item_praise).text.toString())
        host.pause().stop().destroy()
    }

    @Test
    fun hotListPagesLikesAndOpensTheDetail() {
        login()
        val main = home().requireActivity()
        click(main.findViewById(R.id.main_bottom_hot_tv))
        val hot = HotFragment.getInstance().mBinding
        val data = (hot.recyclerView.adapter as HotAdapter).data
        assertEquals(3, data.size)
        // Rows come sorted by zan, highest first.
        assertTrue(data[0].zan >= data[1].zan && data[1].zan >= data[2].zan)
        // Loading more adds a page of three; a refresh goes back to the first page only.
        hot.refreshLayout.autoLoadMore(); AppRun.settle()
        assertEquals(6, data.size)
        hot.refreshLayout.autoRefresh(); AppRun.settle()
        assertEquals(3, data.size)
        val v = data[0]
        val zan = v.zan
        click(hot.recyclerView.row(0), R.id.item_praise_count)
        assertEquals(zan + 1, v.zan)
        assertEquals("${zan + 1}", hot.recyclerView.row(0).findViewById<TextView>(R.id.item_praise_count).text.toString())
        // Tapping the comment count opens HotDetailActivity with the video's id as videoId.
        click(hot.recyclerView.row(0), R.id.item_comment_count)
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(HotDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(v.id, detail.getStringExtra("videoId"))
    }

    /** The hot lists (and the Mi feed) keep the rows they show: a rebuilt view, a tap while refreshing, an empty next page. */
    @Test
    fun hotListsKeepTheirRowsThroughARebuiltViewARefreshAndAnEmptyPage() {
        login()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fm = host.get().supportFragmentManager
        // All three tabs share one host so that their views are rebuilt together.
        val tabs = listOf(HotFragment(), MiHotFragment(), MiHomeFragment())
        fm.beginTransaction().apply { tabs.forEach { add(android.R.id.content, it) } }.commitNow(); AppRun.settle()
        // MiHomeFragment shows its list in home_rv; the hot tabs use hot_rv.
        val rv = { f: Fragment -> f.requireView().findViewById<RecyclerView>(if (f is MiHomeFragment) R.id.home_rv else R.id.hot_rv) }
        // The adapters' data lists are captured once, and the later checks read these same
        // objects.
        val lists = tabs.map { (rv(it).adapter as BaseQuickAdapter<*, *>).data }
        val sizes = lists.map { it.size }
        fm.beginTransaction().apply { tabs.forEach { detach(it) } }.commitNow()
        // Detaching and attaching destroys and rebuilds each fragment's view while the fragment
        // instances stay.
        fm.beginTransaction().apply { tabs.forEach { attach(it) } }.commitNow(); AppRun.settle() // views built again
        assertEquals(sizes, lists.map { it.size })
        val hots = tabs.take(2).map { it to it.requireView().findViewById<SmartRefreshLayout>(R.id.hot_srl) }
        for ((hot, refresh) in hots) {
            val shown = rv(hot).row(0)
            // Calls the refresh listener directly, as a pull would, and then taps a like before
            // the reload answers.
            ReflectionHelpers.getField<OnRefreshListener>(refresh, "mRefreshListener").onRefresh(refresh) // pulled down
            click(shown, R.id.item_praise_count) // a tap before the reload answers
        }
        listOf("1", "2", "3").forEach { runBlocking { users.blockUser(it, 0, "") } } // every author blocked: empty pages
        for ((hot, refresh) in hots) {
            val held = lists[tabs.indexOf(hot)].size
            refresh.autoLoadMore(); AppRun.settle()
            assertEquals(held, lists[tabs.indexOf(hot)].size)
            // isShown != true also passes when the empty-state text is not in the view tree at
            // all.
            assertTrue(hot.requireView().withText("啊哦,暂无热点数据哦~")?.isShown != true)
        }
        host.pause().stop().destroy()
    }

    /** Recreated (as on rotation), each tab screen shows one tab, a new one. */
    @Test
    fun recreatedTabScreensShowOneNewTab() {
        login()
        freshTabs()
        // For each screen, the hot tab is chosen before and after a recreate. Afterwards exactly
        // one fragment is visible, and it is none of those that were visible before.
        for (cls in listOf(MainActivity::class.java, MiMainActivity::class.java)) {
            val screen = Robolectric.buildActivity(cls).setup()
            click(screen.get().findViewById(R.id.main_bottom_hot_tv))
            val before = screen.get().supportFragmentManager.fragments.filter { it.isVisible }
            screen.recreate(); AppRun.settle()
            click(screen.get().findViewById(R.id.main_bottom_hot_tv))
            val shown = screen.get().supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(cls.name, 1, shown.size)
            assertTrue(cls.name, shown[0] !in before)
            screen.pause().stop().destroy()
        }
    }

    /**
     * Builds an explicit intent with the given extras; the cast fails if the started activity is
     * not an A.
     */
    private inline fun <reified A : Activity> open(b: Bundle) = AppRun.open(Intent(MyApplication.getInstance(), A::class.java).putExtras(b)) as A

    /** Hot detail with the extras the hot list sends. */
    private fun hotDetail(v: VideoBean) = open<HotDetailActivity>(bundleOf("videoId" to v.id, "userId" to v.user_id, "avatar" to "",
        "videoUrl" to v.video_url, "content" to v.video_desc, "videoImg" to "", "attention" to (v.is_guanzhu ?: 0), "username" to v.user?.nickname))

    @Test
    fun hotDetailFollowsTheAuthorAndTakesAComment() {
        login()
        val v = videos("3")[0]
        val a = hotDetail(v)
        // Following author 3 is checked on the server, and the follow text is hidden afterwards.
        a.tap("关注")
        assertEquals(1, follows("3"))
        assertEquals(View.GONE, a.window.decorView.withText("关注")!!.visibility)
        a.tap("写评论…")
        // A blank text is refused with a toast.
        writeComment("   ")
        assertEquals("请先输入您要评论的内容!", toast())
        val text = "赞" + System.nanoTime()
        writeComment(text)
        assertEquals("评论成功!", toast())
        // The new comment appears as the first row of the reply list.
        assertEquals(text, a.mBinding.replyList.row(0).findViewById<TextView>(R.id.item_comment_content).text.toString())
        click(a.mBinding.replyList.row(0), R.id.item_comment_count)
        assertEquals("点赞成功", toast())
        assertTrue(comments(v.id!!).any { it.body == text && it.is_zan == 1 })
    }

    private fun user(id: String) = open<UserActivity>(bundleOf("userId" to id))

    @Test
    fun profileFollowsAndUnfollowsAndListsTheWorks() {
        login()
        val a = user("2")
        assertTrue(a.window.decorView.withText("旅行家阿木") != null)
        a.tap("关注")
        assertEquals(1, follows("2"))
        // The same button now reads as followed, and tapping it unfollows.
        a.tap("已关注")
        assertEquals(0, follows("2"))
        val grid = a.supportFragmentManager.fragments.filterIsInstance<UserProductFragment>()[0].binding.recyclerView
        // User 2's works are videos 102 and 105, in any order.
        assertEquals(setOf("102", "105"), (grid.adapter as UserProductAdapter2).data.map { it.id }.toSet())
        // Tapping the second cell opens VideoDetailActivity2 with index 1.
        click(grid.row(1))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(VideoDetailActivity2::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("index", -1))
    }

    @Test
    fun videoPagerLikesAndFollows() {
        login()
        val list = videos("1")
        // Opens the pager on user 1's videos at index 1, so row 1 holds the video on screen.
        val a = open<VideoDetailActivity2>(Bundle().apply { putParcelableArrayList("videos", ArrayList(list)); putInt("index", 1) })
        val rv = a.mBinding.videoList
        click(rv.row(1), R.id.item_praise)
        assertEquals("点赞成功", toast())
        assertTrue(videos(me().id!!, "like").any { it.id == list[1].id })
        click(rv.row(1), R.id.item_attention)
        assertEquals("关注成功", toast())
        assertEquals(View.GONE, rv.row(1).findViewById<View>(R.id.item_attention).visibility)
    }

    @Test
    fun likedVideosPagerKeepsAFollowWhenTheRowIsBoundAgain() {
        login()
        // Each video of users 1 to 3 is wrapped in a LikeBean holding a Video with the same id,
        // author and url.
        val likes = listOf("1", "2", "3").flatMap { videos(it) }.map { LikeBean(it.id, it.user_id, it.id, "", "", 0, 0,
            Video(it.id, it.user_id, it.id, it.video_desc, it.video_url, "", 1, 1, 0, it.views, "${it.zan}", "0", "0", it.user)) }
        val rv = open<VideoDetailActivity>(Bundle().apply { putParcelableArrayList("videos", ArrayList(likes)) }).mBinding.videoList
        click(rv.row(0), R.id.item_attention)
        assertEquals("关注成功", toast())
        (4 downTo 0).forEach { rv.row(it) } // paged away and back: row 0 is bound again
        // Laying out rows 4 down to 0 needs at least five liked videos, or the !! in row fails.
        assertEquals(View.GONE, rv.row(0).findViewById<View>(R.id.item_attention).visibility)
    }

    @Test
    fun recreatedScreensShowEachVideoOnceAndTheOppoScreenGetsFreshFeeds() {
        login()
        val app = MyApplication.getInstance()
        // as on a rotation: the kept lists are shown again and loaded again
        val profile = AppRun.start(Intent(app, UserActivity::class.java).putExtras(bundleOf("userId" to "2"))).recreate().get()
        // Settles after the recreate so the reload answers before the check.
        AppRun.settle()
        val works = (profile as UserActivity).supportFragmentManager.fragments.filterIsInstance<UserProductFragment>()[0]
        // A sorted list equal to exactly 102 and 105 means no video appears twice after the
        // reload.
        assertEquals(listOf("102", "105"), (works.binding.recyclerView.adapter as UserProductAdapter2).data.mapNotNull { it.id }.sorted())

        // Fresh shared fragments, so the Oppo screen cannot reuse fragments from earlier tests.
        freshTabs()
        val oppo = AppRun.start(Intent(app, OppoMainActivity::class.java))
        val before = (oppo.get() as OppoMainActivity).supportFragmentManager.fragments.toList()
        oppo.recreate(); AppRun.settle()
        val feeds = (oppo.get() as OppoMainActivity).supportFragmentManager.fragments.filterIsInstance<OppoHomeFragment>()
        assertTrue(feeds.none { it in before }) // no feed of the destroyed screen is taken again
        // Each feed's ids must equal their distinct list, so no video repeats.
        for (feed in feeds) feed.adapter.data.map { it.id }.let { assertEquals(it.distinct(), it) }
        oppo.pause().stop().destroy()
    }

    @Test
    fun oppoHotListScrollsWhileRefreshingAndKeepsItsRowsOnAnEmptyLastPage() {
        login()
        val hot = OppoHotFragment()
        val host = hosted(hot)
        val refresh = hot.mBinding.refreshLayout
        // Starts the refresh directly; the 3000 px scroll happens before the refresh answers.
        ReflectionHelpers.getField<OnRefreshListener>(refresh, "mRefreshListener").onRefresh(refresh) // pulled down
        hot.mBinding.recyclerView.scrollBy(0, 3000) // while the next batch loads
        AppRun.settle()
        // After settling, the list holds the three rows of one page.
        assertEquals(3, hot.adapter.data.size)
        runBlocking { for (id in 1..3) users.blockUser("$id", 0, "") } // every author blocked: the last page is empty
        refresh.autoLoadMore(); AppRun.settle()
        // The empty last page leaves those three rows in place.
        assertEquals(3, hot.adapter.data.size)
        assertTrue(host.get().window.decorView.withText("啊哦,暂无热点数据哦~")?.isShown != true)
        host.pause().stop().destroy()
    }

    @Test
    fun withoutLoginFollowAndCommentOpenLogin() {
        MyApplication.holder.setPrivacyAgreed(false) // no one-click login: the login screen
        val u = user("3")
        u.tap("关注")
        // Each started call consumes one intent, so every check sees only the start from its own
        // tap.
        assertEquals(LoginActivity::class.java.name, started(u))
        val d = hotDetail(videos("3")[0])
        d.tap("关注")
        assertEquals(LoginActivity::class.java.name, started(d))
        d.tap("写评论…")
        assertEquals(LoginActivity::class.java.name, started(d))
    }

    @Test
    fun aUserWithNoVideosShowsTheEmptyState() {
        // A freshly logged-in user has no works, so their profile shows the empty state.
        val a = user(login().id!!)
        assertTrue(a.window.decorView.withText("暂无数据") != null)
    }
}
