/*
 * Keeps the comment sheet's state for one video and drives loading, posting, replying and liking
 * through CommentRepo. loadComments replaces the list and sets the count text. commentOnVideo or
 * showReplyInput opens the input dialog, and its submit calls postComment, which puts the new
 * comment into the local list instead of reloading. Posting and liking depend on the login flag in
 * AppConfig and start the login flow when it is not true. Results also go out on LiveEventBus keys
 * for other screens.
 */
package com.galmenix.video.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import app.api2.CommentRepo
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.CommentBean
import com.galmenix.video.bean.ItemUpdateEvent
import app.settings.AppConfig
import com.galmenix.video.ui.home.CommentFragment
import app.activity.ActivityNavigator
import app.activity.DialogHelper
import app.activity.ServiceLocator

class CommentViewModel : BaseBindViewModel() {
    private val service: CommentRepo by lazy { ServiceLocator.getCommentRepo() }

    val commentCount = MutableLiveData<String>("0条评论")
    val comments = MutableLiveData<MutableList<CommentBean>>(mutableListOf())
    val videoId = MutableLiveData<String>("")
    val nickname = MutableLiveData<String>("")
    val avatarUrl = MutableLiveData<String>("")
    val position = MutableLiveData<Int>(0)

    /**
     * 发布评论，成功后更新 comments
     */
    fun postComment(videoId: String, content: String, parentId: String, parentPosition: Int) {
        launchOnlyresult({
            service.postComment(videoId, content, parentId)
        }, {
            // Login is checked again in the success callback, after the request has returned. When
            // it is not true, the list is left unchanged and login starts.
            if (AppConfig.loginLiveData.value == true) {
                defUI.toastEvent.value = "评论成功!"
                // The current position value is posted as is; nothing here increments it.
                LiveEventBus.get<Int>("HOMECOMMENTEVENT").post(position.value)

                // 评论成功后，直接更新UI
                val user = AppConfig.userInfoLiveData.value
                // The first field is the value the request returned. User fields stay null when no
                // user info is loaded.
                val comment = CommentBean(
                    it,
                    "",
                    user?.nickname,
                    user?.avatar,
                    0,
                    0,
                    content,
                    parentId,
                    "0",
                    "刚刚",
                    null
                )
                val list = comments.value
                // A negative parentPosition means a top-level comment; commentOnVideo passes -1.
                // Otherwise it indexes comments: 2 puts the reply at the front of the third
                // comment's childs, and an index past the end throws from get.
                if (parentPosition < 0) {
                    // 发表评论
                    list?.add(0, comment)
                } else {
                    // 发表回复
                    val parent = list?.get(parentPosition)
                    // When the parent has no childs yet, a new list is created and attached to it,
                    // so later replies go into the same list.
                    val childs = parent?.childs ?: mutableListOf<CommentBean>().also { parent?.childs = it }
                    childs.add(0, comment)
                }
                // The list was changed in place, and that does not notify observers. Assigning it
                // back does.
                comments.value = list
            } else {
                ActivityNavigator.startLoginFlow()
            }
        }, isShowDialog = false)
    }

    /**
     * 点赞/取消点赞评论
     */
    fun praiseComment(commentId: String, position: Int) {
        if (AppConfig.loginLiveData.value == true) {
            launchGo({
                // The liked state comes only from comparing the message text. Any other message,
                // including a failed like, is sent as not liked.
                val result = service.likeComment(commentId, 1)
                defUI.toastEvent.value = result.message
                // 根据接口结果判断点赞状态
                val isLiked = result.message == "点赞成功"
                LiveEventBus.get<ItemUpdateEvent>("COMMENTPRAISEEVENT").post(
                    ItemUpdateEvent(position, isLiked)
                )
            }, isShowDialog = false)
        } else {
            ActivityNavigator.startLoginFlow()
        }
    }

    fun dismissCommentDialog(){
        // The sheet that CommentFragment.show added under "comment", not the shared instance,
        // which onStop clears while the sheet stays shown.
        ((ActivityNavigator.currentActivity() as? AppCompatActivity)?.supportFragmentManager
            ?.findFragmentByTag("comment") as? CommentFragment)?.dismiss()
    }

    fun loadComments(videoId: String) {
        // Null data gives an empty list and "0条评论"; five items give "5条评论".
        launchOnlyresult({ service.fetchComments(videoId) }, { data ->
            val list = mutableListOf<CommentBean>()
            data?.let { list.addAll(it) }
            comments.value = list
            commentCount.value = "${comments.value?.size ?: "0"}条评论"
        }, isShowDialog = false)
    }

    fun commentOnVideo(videoId: String) {
        if (AppConfig.loginLiveData.value == true) {
            // Parent id "0" with position -1 marks a comment on the video itself.
            showReplyInput(videoId, "0", -1)
        } else {
            ActivityNavigator.startLoginFlow()
        }
    }

    fun showReplyInput(videoId: String, parentId: String, position: Int) {
        DialogHelper.showCommentDialog(object : DialogHelper.CommentListener {
            override fun onSubmit(content: String) {
                // 发布评论
                postComment(videoId, content, parentId, position)
            }
        })
    }
}
