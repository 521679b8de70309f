/*
 * Backs the home video feed: loadHomeVideos fills homeVideos with recommended videos and passes
 * their URLs to preLoadFuture when one is set, so the preloader must be assigned before loading
 * for URLs to be queued. Follow, like, pea purchase, pea report and task-completion requests all
 * go through launchGo with no loading dialog. Follow and like results are not written into the
 * list; they are posted as ItemUpdateEvent carrying the item position on LiveEventBus channels,
 * for the UI to apply. The two nested OnBindView classes wire the buttons of the "less interest"
 * and login dialogs.
 */
package com.galmenix.video.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.HomeVideoEntity
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.viewvideo.cache.VideoPreLoadFuture
import app.activity.ActivityNavigator
import app.activity.DialogHelper
import app.activity.ServiceLocator
import app.settings.AppConfig
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 首页
 */
class HomeViewModel : BaseBindViewModel() {

    /**
     * Both repositories are fetched from ServiceLocator on the first .value access, not when the
     * view model is built.
     */
    private val peaApi = lazy { ServiceLocator.getCommentRepo() }
    private val userStatusApi = lazy { ServiceLocator.getWelfareRepo() }

    private var praising = false

    val homeVideos: MutableLiveData<List<HomeVideoEntity>> = MutableLiveData()

    /**
     * Optional; while it is null, loadHomeVideos still publishes the list but skips URL
     * preloading.
     */
    var preLoadFuture: VideoPreLoadFuture? = null

    /**
     * Starts at "1/5"; nothing in this class changes it.
     */
    val pageIndicator = MutableLiveData("1/5")

    init {
        // Observers get an empty list rather than null before the first load.
        homeVideos.value = mutableListOf()
    }

    /**
     * 关注作者
     */
    fun followAuthor(userId: String, position: Int) {
        // A user who is not logged in is sent to the login flow, and no request is made.
        if (AppConfig.loginLiveData.value == true) {
            launchGo({
                val followAuthorResponse = peaApi.value.toggleFollow(userId)
                defUI.toastEvent.value = followAuthorResponse.message
                // The follow state comes from an exact match on the server message, so any other
                // reply, an unfollow reply included, posts false.
                val isFollow = followAuthorResponse.message == "关注成功"
                val event = ItemUpdateEvent(position, isFollow)
                LiveEventBus.get<ItemUpdateEvent>("HOMEATTENTIONEVENT").post(event)
            }, isShowDialog = false)
        } else {
            ActivityNavigator.startLoginFlow()
        }
    }

    /**
     * 购买豌豆
     */
    fun purchasePeas(context: AppCompatActivity, num: String, multiple: String) {
        launchGo({
            LogUtils.d("num:$num,multiple:$multiple")
            val responseBean = peaApi.value.doubleHomeBase(num, multiple)
            // The coin tip appears only when the message equals this text.
            if (responseBean.message == "请求成功") {
                // Example: num "10" and multiple "3" give "30"; a non-numeric string makes toInt
                // throw.
                val coin = (num.toInt() * multiple.toInt()).toString()
                DialogHelper.showCoinTip(context, coin)
            }
        }, isShowDialog = false)
    }

    /**
     * 累加今日豌豆
     */
    fun addTodayPeas(num: String) {
        launchGo({
            val responseBean = peaApi.value.reportHomeBase(num)
            // today_peas is held as a string: "5" plus num "3" is stored as "8". The update runs
            // only after reportHomeBase returns, so if that call throws, the local count stays as
            // it was.
            AppConfig.userInfoLiveData.value?.today_peas = (AppConfig.userInfoLiveData.value?.today_peas?.toInt()?.plus(num.toInt())).toString()
            LogUtils.d(responseBean.message.toString())
        }, isShowDialog = false)
    }

    fun loadHomeVideos() {
        launchOnlyresult(
            {
                peaApi.value.fetchRecommendedVideos()
            },
            { videoList ->
                val urlList = mutableListOf<String>()
                val homeList = mutableListOf<HomeVideoEntity>()
                // Each video becomes a VIDEO-typed entity in server order, and its URL is
                // collected at the same index.
                videoList!!.forEach {
                    urlList.add(it.video_url!!)
                    val homeVideo = HomeVideoEntity(HomeVideoEntity.VIDEO, it, null)
                    homeList.add(homeVideo)
                }
                preLoadFuture?.addUrls(urlList)
                // The whole list is replaced rather than appended to, so a reload drops the items
                // from earlier loads.
                homeVideos.value = homeList
            },
            isShowDialog = false
        )
    }

    /**
     * 点赞视频
     */
    fun praiseVideo(videoId: String, position: Int) {
        // A second tap while a praise request is still running is ignored. The flag is cleared
        // once the request has ended, whether it succeeded or failed.
        if (!praising) {
            praising = true
            launchGo({
                val videoByKey = peaApi.value.likeVideo(videoId)
                // As with follow, only this exact message counts as liked; any other reply posts
                // false.
                val isPraise = videoByKey.message == "点赞成功"
                val event = ItemUpdateEvent(position, isPraise)
                // This uses a different channel from follow events, so listeners can tell likes
                // from follows apart.
                LiveEventBus.get<ItemUpdateEvent>("HOMEPRAISEEVENT").post(event)
            }, complete = { praising = false }, isShowDialog = false)
        }
    }

    /**
     * 更新用户状态
     */
    fun refreshUserStatus() {
        // The task request is skipped entirely when the user is not logged in.
        if (AppConfig.loginLiveData.value == true) {
            launchGo({
                val responseBean = userStatusApi.value.completeTask("", "2")
                responseBean.isSuccess()
            }, isShowDialog = false)
        }
    }

    /**
     * 不感兴趣的弹窗
     */
    fun showLessDialog() {
        // The mask color is resolved against the current activity, so an activity must be in the
        // foreground when this is called.
        CustomDialog.build()
            .setCustomView(LessDialog())
            .setMaskColor(ContextCompat.getColor(ActivityNavigator.currentActivity()!!, R.color.black30))
            .show()
    }

    /**
     * 登录弹窗
     */
    fun showLoginDialog() {
        CustomDialog.build()
            .setCustomView(LoginDialog())
            .setMaskColor(ContextCompat.getColor(ActivityNavigator.currentActivity()!!, R.color.black30))
            .show()
    }

    /**
     * 自定义弹窗
     */
    class LessDialog : OnBindView<CustomDialog>(R.layout.dialog_less) {
        /**
         * 绑定控件
         */
        override fun onBind(dialog: CustomDialog, root: View) {
            val author = root.findViewById<TextView>(R.id.dialog_less_author)
            val bad = root.findViewById<TextView>(R.id.dialog_less_bad)
            val looked = root.findViewById<TextView>(R.id.dialog_less_looked)
            val law = root.findViewById<TextView>(R.id.dialog_less_law)
            val content = root.findViewById<RelativeLayout>(R.id.dialog_less_content)

            // Tapping the content area closes the dialog without a toast, while each of the four
            // reason options shows the same toast before closing.
            content.setOnClickListener {
                dialog.dismiss()
            }
            author.setOnClickListener {
                ToastUtils.showShort("已为你减少该类型的作品")
                dialog.dismiss()
            }
            bad.setOnClickListener {
                ToastUtils.showShort("已为你减少该类型的作品")
                dialog.dismiss()
            }
            looked.setOnClickListener {
                ToastUtils.showShort("已为你减少该类型的作品")
                dialog.dismiss()
            }
            law.setOnClickListener {
                ToastUtils.showShort("已为你减少该类型的作品")
                dialog.dismiss()
            }
        }
    }

    /**
     * 自定义弹窗
     */
    class LoginDialog : OnBindView<CustomDialog>(R.layout.dialog_login) {
        /**
         * 绑定控件
         */
        override fun onBind(dialog: CustomDialog, root: View) {
            val commit = root.findViewById<TextView>(R.id.dialog_login_commit)
            val cancel = root.findViewById<ImageView>(R.id.dialog_login_cancel)
            // Confirm starts the login flow and then closes the dialog; cancel only closes it.
            commit.setOnClickListener {
                ActivityNavigator.startLoginFlow()
                dialog.dismiss()
            }
            cancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

}
