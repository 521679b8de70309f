/*
 * Handles like and follow taps on a video detail screen. When the user is not logged in, it opens
 * the login flow. Otherwise it calls the comment repository, shows the returned message as a toast
 * and posts an ItemUpdateEvent on a LiveEventBus channel. The event carries the item position and
 * whether the message equals the success text.
 */
package com.galmenix.video.viewmodel

import app.activity.ActivityNavigator
import app.activity.ServiceLocator
import app.settings.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.ItemUpdateEvent

class VideoDetailViewModel : BaseBindViewModel() {

    /**
     * Resolved on first use, so ServiceLocator is not queried until a like or follow runs.
     */
    private val repository by lazy { ServiceLocator.getCommentRepo() }

    /**
     * 点赞
     */
    fun praiseVideo(videoId: String, position: Int) {
        launchGo({
            // Here the login check runs inside the launched block, whereas followUser checks
            // before launching.
            if (AppConfig.loginLiveData.value != true) {
                ActivityNavigator.startLoginFlow()
                return@launchGo
            }
            val result = repository.likeVideo(videoId)
            defUI.toastEvent.value = result.message
            // Subscribers get false for any other message, including a failure or an unexpected
            // wording.
            LiveEventBus.get<ItemUpdateEvent>("VIDEODETAILPRAISEEVENT")
                .post(ItemUpdateEvent(position, result.message == "点赞成功"))
        })
    }

    fun followUser(userId: String, position: Int) {
        if (AppConfig.loginLiveData.value == true) {
            launchGo({
                val result = repository.toggleFollow(userId)
                defUI.toastEvent.value = result.message
                LiveEventBus.get<ItemUpdateEvent>("VIDEODETAILATTENTIONEVENT")
                    .post(ItemUpdateEvent(position, result.message == "关注成功"))
            })
        } else {
            ActivityNavigator.startLoginFlow()
        }

    }
}
