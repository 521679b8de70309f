/*
 * Backs a welfare screen with observable lists of sign records, red packets, scenes and tasks, all
 * filled from one repository. loadAll fetches all three sources in one sequential flow, while the
 * single loaders refresh one source at a time. User actions (signing, claiming, completing,
 * doubling) call the repository first. On success they reload the affected list and announce the
 * result on the event bus. The doubling actions go ahead only when the login flag is true and
 * otherwise start the login flow.
 */
package com.galmenix.video.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityNavigator
import app.activity.TimeFormatter
import app.api2.WelfareRepo
import app.settings.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.ActiveItemBean
import com.galmenix.video.bean.TaskItemBean
import com.galmenix.video.bean.WelfareRed
import com.galmenix.video.bean.WelfareSign
import network.error.ExceptionMapper
import network.exception.ApiException
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class WelfareViewModel : BaseBindViewModel() {
    /**
     * Resolved on first access through RepositoryFactory, so the service locator is only asked
     * once a request is made.
     */
    private val repository:WelfareRepo by lazy(RepositoryFactory)

    /**
     * The lists start empty rather than null, but later loads may post null when a response has no
     * data.
     */
    val scenes = MutableLiveData<List<ActiveItemBean>>(ArrayList())

    val signs = MutableLiveData<List<WelfareSign>>(ArrayList())

    val reds = MutableLiveData<List<WelfareRed>>(ArrayList())

    val tasks = MutableLiveData<List<TaskItemBean>>(ArrayList())

    /**
     * Today's signed flag, written only by updateSignState.
     */
    private val signedLiveData = MutableLiveData(false)
    fun getSignedLiveData() = signedLiveData

    fun loadAll() {
        launchUI {
            // Each flatMapConcat step starts the next request only after the previous response
            // succeeded. A failed result throws ApiException, which skips the remaining requests
            // and lands in catch.
            launchFlow { repository.getSignRecords() }
                .flatMapConcat {
                    if (!it.isSuccess) throw ApiException(it.code(), it.msg())
                    // The sign flag is updated before the list is posted, and only when data is
                    // present.
                    it.data?.let { data -> updateSignState(data) }

                    signs.postValue(it.data)

                    launchFlow { repository.getRedPackets() }
                }
                .flatMapConcat {
                    if (!it.isSuccess) throw ApiException(it.code(), it.msg())
                    reds.postValue(it.data.filterNotNull())
                    launchFlow { repository.getWelfareActive() }
                }
                .onStart {
                    defUI.showDialog.postValue(null)
                }.flowOn(Dispatchers.IO)
                .onCompletion {
                    // onCompletion sits before catch, so the dialog is dismissed whether the chain
                    // finished or failed.
                    defUI.dismissDialog.call()
                }
                .catch {
                    // Failures are only logged, so the lists keep their previous values.
                    val exception = ExceptionMapper.getInstance().map(it)
                    LogUtils.d("${exception.code}: ${exception.msg}")
                }
                .collect {
                    // An unsuccessful final response is dropped silently instead of being thrown.
                    if (!it.isSuccess()) return@collect
                    scenes.postValue(it.data?.scenes)
                    tasks.postValue(it.data?.task_list)
                }
        }
    }


    fun loadSigns() = launchOnlyresult({
        repository.getSignRecords()
    }, {
        signs.value = it
        it?.let { updateSignState(it) }
    })

    fun loadActive() = launchOnlyresult({ repository.getWelfareActive() }, {
        scenes.postValue(it?.scenes)
        tasks.postValue(it?.task_list)
    })

    fun loadReds() = launchOnlyresult({ repository.getRedPackets() }, {
        reds.value = it.filterNotNull()
    })

    /**
     * The day is not sent to the repository; it is only forwarded in the event after a successful
     * request.
     */
    fun signIn(appCompatActivity: AppCompatActivity, day: Int) {
        launchGo({
            val result = repository.getTaskList()
            if (result.isSuccess()) {
                showDialog(appCompatActivity)
                LiveEventBus.get<Int>("WELFARESIGNEVENT").post(day)
            }
        })
    }


    fun receiveRed(id: Int) {
        launchGo({
            val result = repository.claimReward(id)
            // The server message is toasted whether or not the claim succeeded; only success
            // refreshes scenes and tasks.
            defUI.toastEvent.value = result.message
            if (result.isSuccess())
                loadActive()
        })
    }

    fun completeTask(taskKey: String, taskId: String) {
        launchGo({
            val result = repository.completeTask(taskKey, taskId)
            if (result.isSuccess())
                loadActive()
        })
    }

    fun doubleRedReward(id: Int, coin: String) {
        // A null or false login flag both lead to the login flow.
        if (AppConfig.instance.loginLiveData.value == true)
            launchOnlyresult({
                repository.openRedPacket(id)
            }, {
                // Only the exact result "ok" counts as success, after which red packets are
                // reloaded and the coin amount is broadcast.
                if (it == "ok") {
                    loadReds()
                    LiveEventBus.get<String>("WELFAREREDDOUBLEEVENT")
                            .post(coin)
                }
            })
        else ActivityNavigator.instance.startLoginFlow()
    }

    fun doubleSign() {
        if (AppConfig.instance.loginLiveData.value == true)
            launchGo({
                val result = repository.getSignStatus()
                if (result.isSuccess()) {
                    // After success, signs are reloaded and the event carries the current weekday
                    // number.
                    loadSigns()
                    LiveEventBus.get<Int>("WELFARESIGNDOUBLEEVENT")
                        .post(TimeFormatter.currentWeekday())
                }
            })
        else ActivityNavigator.instance.startLoginFlow()
    }

    /**
     * Picks records whose type compareWithToday reports as 1; if none match, the flag is left
     * unchanged.
     */
    fun updateSignState(signs: List<WelfareSign>) {
        for (sign in signs)
            if (TimeFormatter.compareWithToday(sign.type) == 1) {
                /*今日签到状态*/
                signedLiveData.postValue(sign.is_sign == 1)
            }
        LogUtils.d("signedLiveData:" + signedLiveData.value)
    }

    /**
     * Shows SignDoubleDialog in a DialogX custom dialog, with the mask colour resolved from
     * R.color.black30.
     */
    fun showDialog(activity: AppCompatActivity) {
        com.kongzue.dialogx.dialogs.CustomDialog.build()
            .setCustomView(SignDoubleDialog())
            .setMaskColor(ContextCompat.getColor(activity, R.color.black30))
            .show()
    }
}
