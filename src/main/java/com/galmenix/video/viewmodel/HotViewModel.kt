/*
 * Backs a hot-video detail screen by loading a video list and comments into LiveData and sending
 * like, follow and comment requests through two repositories. Follow, comment posting and comment
 * liking are gated on the login LiveData being true, and otherwise start the login flow. Outcomes
 * reach the UI through defUI toasts, these LiveData fields and LiveEventBus events keyed
 * "HOTPRAISEEVENT" and "HOMECOMMENTEVENT". New comments are inserted into the existing list, which
 * is then reassigned so observers fire.
 */
package com.galmenix.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.activity.ActivityNavigator
import app.activity.DialogHelper
import app.activity.ServiceLocator
import app.api2.CommentRepo
import app.api2.HistoryRepo
import app.settings.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.CommentBean
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.VideoBean
import com.umeng.analytics.MobclickAgent

class HotViewModel : BaseBindViewModel() {
    /**
     * Both repositories come from ServiceLocator on first use, not when the ViewModel is built.
     */
    private val hotService: HistoryRepo by lazy { ServiceLocator.getHistoryRepo() }
    private val commentService: CommentRepo by lazy { ServiceLocator.getCommentRepo() }
    var comments = MutableLiveData<MutableList<CommentBean>>(ArrayList())
    var videos: MutableLiveData<List<VideoBean>> = MutableLiveData()
    var notFollowed = MutableLiveData(true)
    /**
     * followAuthor sends this value, so callers must set it beforehand; if it is unset, an empty
     * string is sent.
     */
    var followTargetId = MutableLiveData("")
    var commentCount = MutableLiveData(0)
    var videoId = MutableLiveData("")

    init {
        // Starts videos as an empty list, so observers see a non-null value before loadVideos
        // returns.
        videos.value = ArrayList()
    }

    /**
     * 点赞视频
     * */
    fun praiseVideo(id: String, position: Int) {
        launchGo({
            val result = commentService.likeVideo(id)
            defUI.toastEvent.setValue(result.message)
            // Liked state is true only when the server message exactly matches this text; any
            // other message posts false.
            val praiseState =
                result.message == "点赞成功"
            LiveEventBus
                .get<ItemUpdateEvent>("HOTPRAISEEVENT")
                .post(ItemUpdateEvent(position, praiseState))
        }, isShowDialog = false)
    }

    /**
     * 评论操作
     * */
    fun commentOnVideo(id: String) {
        // takeIf passes only a true value, so null or false falls through to the login flow.
        AppConfig.instance.loginLiveData.value?.takeIf { it }?.let {
            showCommentDialog(id, "0", -1)
        } ?: run {
            ActivityNavigator.instance.startLoginFlow()
        }
    }

    /**
     * 编辑评论
     * */
    fun showCommentDialog(videoId: String, parentId: String, parentPosition: Int) {
        DialogHelper.showCommentDialog(object : DialogHelper.CommentListener {
            override fun onSubmit(content: String) {
                postComment(videoId, content, parentId, parentPosition)
                // The analytics event is sent right after postComment is started, whatever the
                // request's outcome.
                MobclickAgent.onEvent(
                    ActivityNavigator.instance.currentActivity(),
                    "hot_detail_comment_click",
                    "HotDetailActivity"
                )
            }
        })
    }

    /**
     * 关注作者
     * */
    fun followAuthor() {
        AppConfig.instance.loginLiveData.value?.takeIf { it }?.let {
            MobclickAgent.onEvent(
                ActivityNavigator.instance.currentActivity(),
                "hot_detail_attention_click",
                "HotDetailActivity"
            )
            launchGo({
                val result = commentService.toggleFollow(followTargetId.value ?: "")
                val state = result.message
                // Only the exact follow-success message clears notFollowed; any other message sets
                // it back to true.
                notFollowed.value = state != "关注成功"
                defUI.toastEvent.setValue(state)
            }, isShowDialog = false)
        } ?: run {
            ActivityNavigator.instance.startLoginFlow()
        }
    }

    /**
     * 提交评论
     * */
    fun postComment(id: String, msg: String, parentId: String, parentPosition: Int) {
        launchOnlyresult({
            commentService.postComment(id, msg, parentId)
        }, { commentId ->
            AppConfig.instance.loginLiveData.value?.takeIf { it }?.let {
                defUI.toastEvent.setValue("评论成功!")
                LiveEventBus
                    .get<Int>("HOMECOMMENTEVENT")
                    .post(commentCount.value)
                val userInfo = AppConfig.instance.userInfoLiveData.value
                // Builds a local comment from the cached user info, so it can be shown without
                // reloading the list.
                val item = CommentBean(
                    commentId, "", userInfo?.nickname, userInfo?.avatar, 0, 0,
                    msg, parentId, "0", "刚刚", null
                )
                val tempList = comments.value
                // A negative position marks a top-level comment; commentOnVideo passes -1 with
                // parent id "0".
                if (parentPosition < 0)
                    tempList?.add(0, item)
                else
                    tempList?.get(parentPosition)?.let { p -> (p.childs ?: ArrayList<CommentBean>().also { p.childs = it }).add(0, item) }
                // Reassigning the same list instance is what notifies observers of the in-place
                // change.
                comments.value = tempList
            } ?: run {
                ActivityNavigator.instance.startLoginFlow()
            }
        })
    }

    fun praiseComment(id: String, position: Int) {
        AppConfig.instance.loginLiveData.value?.takeIf { it }?.let {
            launchGo({
                // The second argument is always 1, and the result only produces a toast.
                val result = commentService.likeComment(id, 1)
                defUI.toastEvent.setValue(result.message)
            }, isShowDialog = false)
        } ?: run {
            ActivityNavigator.instance.startLoginFlow()
        }
    }

    fun finishCurrentActivity() {
        ActivityNavigator.instance.finishCurrentActivity()
    }

    /**
     * 获取评论
     * */
    fun loadComments(id: String) {
        launchOnlyresult({
            commentService.fetchComments(id)
        }, {
            // A null result leaves comments unchanged; otherwise a new list replaces the old one.
            val data = ArrayList<CommentBean>()
            it?.let {
                data.addAll(it)
                comments.value = data
            }
        })
    }

    /**
     * 获取视频列表
     * */
    fun loadVideos() {
        launchOnlyresult({
            hotService.fetchHistoryVideos()
        }, {
            // Whatever the repository returns, null included, replaces the current list.
            videos.value = it
        }, isShowDialog = false)
    }

    /**
     * 邀请好友
     * */
    fun inviteFriends() {
        // The true flag is passed through unchanged along with the title and helpEarnUrl.
        ActivityNavigator.instance.openAuthorizedWebPageWithFlag(
            "邀请好友，赚现金",
            AppConfig.instance.helpEarnUrl, true
        )
    }
}
