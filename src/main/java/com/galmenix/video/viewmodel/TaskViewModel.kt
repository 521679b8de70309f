/*
 * Drives the task and sign-in screens: it opens DialogX dialogs, runs repository calls through the
 * base view model's launch helpers, and reports results through defUI toasts and LiveEventBus
 * events. The store review flow runs showGoShopDialog, then showTaskSelectDialog with
 * showStorePicker, then showTaskCommitDialog with openGallery, and ends in uploadImage. storeName
 * and imagePath are the state those steps share, and uploadImage reads both. Sign-in goes from
 * SignSuccessDialog through a reward ad to signIn and SignDoubleDialog. Video rewards go through
 * showLookReward and claimTaskReward, or through submitLookCount. Each dialog takes its mask color
 * from ActivityNavigator.currentActivity(), which must be non-null when it is shown.
 */
package com.galmenix.video.viewmodel

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import adapter.StringListAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityNavigator
import app.activity.AdVideoManager
import app.activity.AppLauncher
import app.activity.AvatarLoader
import app.activity.DialogHelper
import app.activity.ImageEngineProvider
import app.activity.ServiceLocator
import app.api2.CommonRepo
import app.api2.WelfareRepo
import app.callback.ImageStoreListener
import app.callback.VideoCompleteListener
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.view.WheelView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.CoinBean
import com.galmenix.video.bean.LookCountBean
import network.error.ExceptionMapper
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class TaskViewModel : BaseBindViewModel() {
    /**
     * Resolved from ServiceLocator on first use, so building the view model does not touch the
     * locator; getTaskApi is its only reader.
     */
    private val taskApiLazy by lazy { ServiceLocator.getCommonRepo() }
    /**
     * Resolved lazily in the same way; getCoinApi is its only reader.
     */
    private val coinApiLazy by lazy { ServiceLocator.getWelfareRepo() }

    /**
     * Store last picked on the wheel; uploadImage sends it as is, or an empty string when it is
     * null.
     */
    private val storeName = MutableLiveData("")
    /**
     * Local path of the chosen picture, set by openGallery and cleared only after a successful
     * submit in uploadImage.
     */
    private val imagePath = MutableLiveData("")

    /**
     * Shows a bottom wheel of store names. Each settled selection updates storeName and tells
     * listener at once, while confirm only records the centered item.
     */
    private fun showStorePicker(listener: ImageStoreListener) {
        val storeList = arrayListOf(
            "请选择", "应用宝", "OPPO", "VIVO", "小米", "华为",
            "魅族", "360", "百度"
        )

        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_app_store) {
                override fun onBind(dialog: CustomDialog, view: View) {
                    val mCancelTV = view.findViewById<TextView>(R.id.dialog_as_cancel)
                    val mCommitTV = view.findViewById<TextView>(R.id.dialog_as_confirm)
                    val mStoreWv = view.findViewById<WheelView>(R.id.dialog_as_wv)

                    // Non-cyclic, so the wheel stops at the first and last entries.
                    mStoreWv.setCyclic(false)
                    mStoreWv.adapter = StringListAdapter(storeList)

                    mCancelTV.setOnClickListener {
                        dialog.dismiss()
                    }

                    // index is the wheel position; stopping on index 4 stores and reports the
                    // fifth entry of storeList.
                    mStoreWv.setOnItemSelectedListener { index ->
                        storeName.value = storeList[index]
                        listener.onStoreSelected(storeList[index])
                    }

                    // Confirm records the centered item but does not notify listener, so the
                    // caller's label changes only through the selection callback above.
                    mCommitTV.setOnClickListener {
                        storeName.value = storeList[mStoreWv.currentItem]
                        dialog.dismiss()
                    }
                }
            })
            .setMaskColor(
                ContextCompat.getColor(
                    ActivityNavigator.currentActivity()!!,
                    R.color.black30
                )
            )
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .show()
    }

    /**
     * Lets the user attach a screenshot and submits it through uploadImage once imagePath holds a
     * non-blank path.
     */
    private fun showTaskCommitDialog() {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_task_commit) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val mCancelIv = v.findViewById<ImageView>(R.id.dialog_tc_cancel)
                    val mImageIv = v.findViewById<ImageView>(R.id.dialog_tc_add)
                    val mCommitTV = v.findViewById<TextView>(R.id.dialog_tc_commit)

                    mCancelIv.setOnClickListener {
                        dialog.dismiss()
                    }
                    mImageIv.setOnClickListener {
                        // openGallery stores the path in imagePath itself, so this listener only
                        // shows the thumbnail.
                        openGallery(object : ImageStoreListener {
                            override fun onImageSelected(imagePath: String) {
                                super.onImageSelected(imagePath)
                                AvatarLoader.loadAvatarPlain(imagePath, mImageIv)
                            }
                        })
                    }

                    mCommitTV.setOnClickListener {
                        // This reads the shared imagePath, so a path left over from an earlier
                        // failed upload also passes the check.
                        if (imagePath.value.isNullOrBlank()) {
                            ToastUtils.showShort("请先选择图片!")
                        } else {
                            // The dialog closes without waiting for the upload; uploadImage
                            // reports the outcome with toasts.
                            uploadImage()
                            dialog.dismiss()
                        }
                    }
                }
            })
            .setMaskColor(
                ContextCompat.getColor(
                    ActivityNavigator.currentActivity()!!,
                    R.color.black30
                )
            )
            .show()
    }

    /**
     * Shows the task-reward dialog with lookCountBean.num. Its button plays a reward ad, and only
     * a completed video calls claimTaskReward with the task id as a string.
     */
    fun showLookReward(context: AppCompatActivity, lookCountBean: LookCountBean) {
        DialogHelper.showAwardDialog(
            "任务奖励", "${lookCountBean.num}", "领取翻倍奖励"
        ) {
            AdVideoManager.getInstance()
                .showRewardAd(object : VideoCompleteListener {
                    override fun onVideoComplete() {
                        claimTaskReward(context, lookCountBean.taskId.toString())
                    }
                })
        }
    }

    /**
     * The user must pick a store through showStorePicker before next opens showTaskCommitDialog
     * and closes this dialog.
     */
    fun showTaskSelectDialog() {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_task_select) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val mStoreLl = v.findViewById<LinearLayout>(R.id.dialog_ts_store)
                    val mCancelIv = v.findViewById<ImageView>(R.id.dialog_ts_cancel)
                    val mNextTV = v.findViewById<TextView>(R.id.dialog_ts_next)
                    val mStoreTV = v.findViewById<TextView>(R.id.dialog_ts_name)

                    mCancelIv.setOnClickListener {
                        dialog.dismiss()
                    }
                    mStoreLl.setOnClickListener {
                        showStorePicker(object : ImageStoreListener {
                            override fun onStoreSelected(storeName: String) {
                                mStoreTV.text = storeName
                            }
                        })
                    }

                    mNextTV.setOnClickListener {
                        val store = mStoreTV.text
                        // This checks the label, not storeName: blank text or the wheel's first
                        // placeholder entry counts as no store chosen.
                        if (store.isNullOrBlank() || store == "请选择") {
                            ToastUtils.showShort("请先选择应用市场")
                        } else {
                            showTaskCommitDialog()
                            dialog.dismiss()
                        }
                    }
                }
            })
            .setMaskColor(
                ContextCompat.getColor(
                    ActivityNavigator.currentActivity()!!,
                    R.color.black30
                )
            )
            .show()
    }

    fun showSignDoubleDialog(amount: Int) {
        CustomDialog.build()
            .setCustomView(SignDoubleDialog(amount))
            .setMaskColor(
                ContextCompat.getColor(
                    ActivityNavigator.currentActivity()!!,
                    R.color.black30
                )
            )
            .show()
    }

    fun showSignSuccessDialog(context: Context, coinBean: CoinBean) {
        // Passes this view model so the dialog's commit button can call signIn.
        CustomDialog.build()
            .setCustomView(SignSuccessDialog(coinBean, this))
            .setMaskColor(
                ContextCompat.getColor(
                    ActivityNavigator.currentActivity()!!,
                    R.color.black30
                )
            )
            .show()
    }

    fun showVideoTipDialog(count: Int) {
        // count decides which of the tip's controls are visible.
        CustomDialog.build()
            .setCustomView(VideoTipDialog(count))
            .setMaskColor(
                ContextCompat.getColor(
                    ActivityNavigator.currentActivity()!!,
                    R.color.black30
                )
            )
            .show()
    }

    /**
     * Calls doubleSignIn. Only a successful result opens the double dialog with amount, but the
     * server message is toasted and TASKSIGNREFRESHEVENT is posted either way.
     */
    fun signIn(amount: Int) {
        launchGo({
            getTaskApi().doubleSignIn().apply {
                if (isSuccess()) {
                    showSignDoubleDialog(amount)
                }
                defUI.toastEvent.postValue(message)
                LiveEventBus.get("TASKSIGNREFRESHEVENT", String::class.java).post("")
            }
        })
    }

    /**
     * Completes the task with an empty first argument and the task id. It then toasts the message,
     * shows the video tip for num and posts both refresh events, without checking success.
     */
    fun submitLookCount(lookCountBean: LookCountBean) {
        launchGo({
            getCoinApi().completeTask("", lookCountBean.taskId.toString()).apply {
                // Unlike signIn's postValue, setting value directly requires this block to run on
                // the main thread.
                defUI.toastEvent.value = this.message
                showVideoTipDialog(lookCountBean.num)
                LiveEventBus.get<String>("WEBVIDEOTIPEVENT").post("")
                LiveEventBus.get<String>("TASKREFRESHEVENT").post("")
            }
        })
    }

    // Uploads the chosen picture, then submits its url together with the chosen store
    fun uploadImage() {
        launchUI {
            // Step one uploads the file at imagePath. A failed upload becomes an ApiException, so
            // catch below reports it and submitReview is never reached.
            launchFlow {
                getTaskApi().uploadUpshot(imagePath.value ?: "")
            }.flatMapLatest {
                if (!it.isSuccess()) {
                    throw network.exception.ApiException(it.code(), it.msg())
                }
                // Step two sends the chosen store and the uploaded url; data is asserted non-null
                // once the upload has succeeded.
                launchFlow {
                    getTaskApi().submitReview(
                        storeName.value ?: "",
                        it.data!!.url
                    )
                }
            }.onStart {
                // onStart sits above flowOn and so runs on IO, which is why it uses postValue
                // rather than value.
                defUI.showDialog.postValue(null)
            }.flowOn(Dispatchers.IO)
                .onCompletion {
                    defUI.dismissDialog.call()
                }.catch {
                    ExceptionMapper.getInstance().map(it).apply {
                        LogUtils.d("$code: $msg")
                        ToastUtils.showShort(msg)
                    }
                }.collect {
                    // Only a successful submit refreshes the task list; its picture is then used
                    // up, so the next task needs a new one.
                    if (it.isSuccess()) {
                        imagePath.value = ""
                        defUI.toastEvent.value = it.message
                        LiveEventBus.get<String>("TASKREFRESHEVENT").post("")
                    }
                }
        }
    }

    /**
     * Exposes the live path for observers; openGallery also writes to imagePath through this
     * getter.
     */
    fun getImagePath(): MutableLiveData<String> {
        return imagePath
    }

    /**
     * Asks for the task reward and passes the result to AmountToastCallback, which shows the coin
     * tip on context and posts TASKREFRESHEVENT.
     */
    fun claimTaskReward(context: AppCompatActivity, taskId: String) {
        launchOnlyresult({
            getTaskApi().doubleTaskReward(taskId)
        }, AmountToastCallback(context))
    }

    private fun getTaskApi(): CommonRepo = taskApiLazy

    private fun getCoinApi(): WelfareRepo = coinApiLazy

    /**
     * Starts the review task: the commented button goes on to store selection, the comment button
     * opens the shop through AppLauncher, and both close this dialog.
     */
    fun showGoShopDialog() {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_go_shop) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val mCancelIv = v.findViewById<ImageView>(R.id.dialog_gs_cancel)
                    val mCommentedTV = v.findViewById<TextView>(R.id.dialog_gs_commented)
                    val mCommentTV = v.findViewById<TextView>(R.id.dialog_gs_comment)

                    mCancelIv.setOnClickListener {
                        dialog.dismiss()
                    }

                    mCommentedTV.setOnClickListener {
                        showTaskSelectDialog()
                        dialog.dismiss()
                    }

                    mCommentTV.setOnClickListener {
                        AppLauncher.openShop()
                        dialog.dismiss()
                    }

                }
            })
            .setMaskColor(
                ContextCompat.getColor(
                    ActivityNavigator.currentActivity()!!,
                    R.color.black30
                )
            )
            .show()
    }

    /**
     * Opens the picture selector for exactly one image, with the camera allowed and compression
     * on. It stores the real path in imagePath and passes it to listener; cancelling leaves
     * imagePath unchanged.
     */
    private fun openGallery(
        listener: ImageStoreListener
    ) {
        PictureSelector.create(ActivityNavigator.currentActivity())
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)//主题样式设置
            .imageEngine(ImageEngineProvider.createEngine())
            .maxSelectNum(1)// 最大图片选择张数 int
            .minSelectNum(1)// 最小选择张数 int
            .selectionMode(PictureConfig.SINGLE)// 多选or单选 PictureConfig.SINGLE or PictureConfig.MULTIPLE
            .compressQuality(60)
            .isCamera(true)// 是否显示拍照按钮  true or false
            .cutOutQuality(90)// 裁剪输出质量 int
            .minimumCompressSize(100)// 小于100kb的图片不压缩 int
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: List<LocalMedia>?) {
                    // Only the first item is read, matching the single-select limit. A null list
                    // gives a null path, which is stored as is while listener gets an empty
                    // string.
                    val path = list?.get(0)?.realPath
                    getImagePath().value = path
                    listener.onImageSelected(path ?: "")
                }

                override fun onCancel() {
                }
            })
    }

}
