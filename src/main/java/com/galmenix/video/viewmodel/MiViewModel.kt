/*
 * Backs a video feed screen: it loads recommended videos into videoList, queues their URLs on an
 * optional preloader, toggles follow and like for a list item, and shows a dialog for marking
 * content as unwanted. The comment repository is resolved lazily through MiServiceProvider on
 * first use. Follow and like results are not stored here. Each one posts an ItemUpdateEvent with
 * the item position and a success flag on a LiveEventBus channel, so the list can update that row
 * itself.
 */
package com.galmenix.video.viewmodel

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityNavigator
import app.activity.ServiceLocator
import app.api2.CommentRepo
import app.settings.AppConfig
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.viewvideo.cache.VideoPreLoadFuture
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class MiViewModel : BaseBindViewModel() {
    /**
     * lazy accepts MiServiceProvider because the object is itself a no-argument function; the
     * repository is taken from ServiceLocator once, on the first read of service.
     */
    private val serviceLazy = lazy(MiServiceProvider)
    val videoList = MutableLiveData<List<VideoBean>>()
    init {
        // Starts as an empty list rather than null, so observers get a list before the first load
        // finishes.
        videoList.value=mutableListOf()
    }
    private val service: CommentRepo
        get() = serviceLazy.value

    /**
     * Assigned from outside; while it is null, loaded URLs are not preloaded.
     */
    var preLoadFuture: VideoPreLoadFuture? =null
    fun loadVideoList() {
        // The URLs are handed to the preloader before the new list is published to videoList.
        launchOnlyresult({ service.fetchRecommendedVideos() }, {
            val urls = mutableListOf<String>()
            it!!.forEach { bean->
                urls.add(bean.video_url!!)
            }
            preLoadFuture?.addUrls(urls)
            videoList.value = it.toMutableList()
        }, isShowDialog = false)
    }


    fun followUser( userId: String,position:Int) {
        // Login state comes from the shared AppConfig live data, and a null value counts as logged
        // out, which starts the login flow instead.
        if (AppConfig.instance.loginLiveData.value == true) {
            launchGo({
                val result = service.toggleFollow(userId)
                defUI.toastEvent.value=result.message
                // Success is decided only by an exact match of the server message with a fixed
                // text, so any other message posts false on HOMEATTENTIONEVENT.
                val success= result.message=="关注成功"
                LiveEventBus.get<ItemUpdateEvent>("HOMEATTENTIONEVENT")
                    .post(ItemUpdateEvent(position,success))
            }, isShowDialog = false)
        } else {
            ActivityNavigator.instance.startLoginFlow()
        }

    }




    // Set while a praise request is running so repeated taps are ignored; cleared when it ends,
    // failed or not
    private var praising = false

    /**
     * event picks the bus channel the result is posted on, so callers can choose their own key; it
     * defaults to HOTPRAISEEVENT.
     */
    fun praiseVideo(videoId: String,position:Int,event:String="HOTPRAISEEVENT") {
       if(!praising) {
            praising = true
            launchGo({
                val result = service.likeVideo(videoId)
                val success= result.message=="点赞成功"
                LiveEventBus.get<ItemUpdateEvent>(event).post(ItemUpdateEvent(position,success))
            }, complete = { praising=false }, isShowDialog = false)
        }
    }

    fun showLessDialog() {
        // The mask colour needs a Context, which is taken from the navigator's current activity.
        CustomDialog.build().setCustomView(LessTypeDialog())
            .setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, R.color.black30))
            .show()
    }
    /**
     * Every option, and a tap on the content area, closes the dialog; the four options only show
     * the same toast and make no service call.
     */
    class LessTypeDialog:OnBindView<CustomDialog>(R.layout.dialog_less){
        override fun onBind(dialog: CustomDialog, v: View) {
            val authorView = v.findViewById<TextView>(R.id.dialog_less_author)
            val badView = v.findViewById<TextView>(R.id.dialog_less_bad)
            val lookedView = v.findViewById<TextView>(R.id.dialog_less_looked)
            val lawView = v.findViewById<TextView>(R.id.dialog_less_law)
            v.findViewById<RelativeLayout>(R.id.dialog_less_content).setOnClickListener {
                dialog.dismiss()
            }
            authorView.setOnClickListener {
                ToastUtils.showShort("已为你减少该类型的作品")
                dialog.dismiss()
            }
            badView.setOnClickListener {
                ToastUtils.showShort("已为你减少该类型的作品")
                dialog.dismiss()
            }
            lookedView.setOnClickListener {
                ToastUtils.showShort("已为你减少该类型的作品")
                dialog.dismiss()
            }
            lawView.setOnClickListener {
                ToastUtils.showShort("已为你减少该类型的作品")
                dialog.dismiss()
            }
        }

    }
    object MiServiceProvider : () -> CommentRepo {
        override fun invoke(): CommentRepo {
            return ServiceLocator.getCommentRepo()
        }

    }
}
