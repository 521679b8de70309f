// Stand-in for MVVMLin's com.aleyn.mvvm.base.BaseViewModel (JitPack, not served here): the
// coroutine helpers and the UI events that the view models call, written from their callers.
package com.aleyn.mvvm.base

import android.app.ActivityThread
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.aleyn.mvvm.event.SingleLiveEvent
import com.aleyn.mvvm.network.ExceptionHandle
import com.aleyn.mvvm.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

open class BaseViewModel : AndroidViewModel(ActivityThread.currentApplication() as Application) {

    /** Runs on the main thread, so results and errors reach LiveData there. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val defUI: UIChange by lazy { UIChange() }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = scope.launch { block() }

    fun <T> launchFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }

    /** Runs [block]; an exception goes to [error] as a ResponseThrowable, then [complete] runs. */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = { defUI.toastEvent.value = it.errMsg },
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launchUI {
        if (isShowDialog) defUI.showDialog.call()
        try {
            block()
        } catch (e: Throwable) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            error(ExceptionHandle.handleException(e))
        } finally {
            if (isShowDialog) defUI.dismissDialog.call()
            complete()
        }
    }

    /** Runs [block] and hands the data of a successful response to [success]; a failed response
     *  (or an exception) goes to [error]. */
    fun <T> launchOnlyresult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.value = it.errMsg },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launchGo({
        val response = block()
        if (response.isSuccess()) success(response.data())
        else throw ResponseThrowable(response.code(), response.msg())
    }, { error(it) }, { complete() }, isShowDialog)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    inner class UIChange {
        val showDialog by lazy { SingleLiveEvent<String?>() }
        val dismissDialog by lazy { SingleLiveEvent<Void?>() }
        val toastEvent by lazy { SingleLiveEvent<String?>() }
    }
}
