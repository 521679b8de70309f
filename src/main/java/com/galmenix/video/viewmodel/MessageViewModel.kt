/*
 * Loads the message list into observable LiveData and opens the comment, fans, praise and
 * system-helper screens through the navigator's launchAuthorized. The list starts as an empty
 * ArrayList, so observers get a non-null value before the first load finishes.
 */
package com.galmenix.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.activity.ActivityNavigator
import app.activity.ServiceLocator
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.MessageBean
import com.galmenix.video.ui.mine.MyCommentActivity
import com.galmenix.video.ui.mine.MyFansActivity
import com.galmenix.video.ui.mine.MyPraiseActivity
import com.galmenix.video.ui.mine.SystemHelperActivity

class MessageViewModel : BaseBindViewModel() {

    var messageRepo = ServiceLocator.getMessageRepo()
    val messages = MutableLiveData<List<MessageBean>>(ArrayList())

    fun loadMessages() {
        // Replaces the whole list with the fetched result rather than appending to it.
        launchOnlyresult({ messageRepo.fetchMessages() }, { messages.value = it })
    }

    fun openMyComments() {
        // The four open methods differ only in the activity class passed to launchAuthorized.
        ActivityNavigator.instance.launchAuthorized(MyCommentActivity::class.java)
    }

    fun openMyFans() {
        ActivityNavigator.instance.launchAuthorized(MyFansActivity::class.java)
    }

    fun openMyPraise() {
        ActivityNavigator.instance.launchAuthorized(MyPraiseActivity::class.java)
    }

    fun openSystemHelper() {
        ActivityNavigator.instance.launchAuthorized(SystemHelperActivity::class.java)
    }
}
