package app.activity

import wendu.dsbridge.CompletionHandler as Callback

/**
 * Every method has an empty default body, so an implementer overrides only the calls it needs.
 */
interface WebJsCallbacks {
    fun onInit(param: Any) {}
    /**
     * The default never calls handler, so a caller waiting on a result gets no reply unless the
     * method is overridden.
     */
    fun queryState(param: Any, handler: Callback<Boolean>) {}
    fun onStop(param: Any) {}
    fun checkSupported(param: Any, handler: Callback<Boolean>) {}
    fun queryEnabled(param: Any, handler: Callback<Boolean>) {}
    fun checkEnabled(param: Any, handler: Callback<Boolean>) {}
    fun onDetach(param: Any) {}
    fun onClose(param: Any) {}
    fun onDestroy2(param: Any) {}
    fun onReset(param: Any) {}
    fun onProgress(param: Any, handler: Callback<Int>) {}
    fun onLayout(param: Any) {}
    fun onUnbind(param: Any) {}
    fun onError(param: Any, handler: Callback<Void>) {}
    fun onAttach(param: Any) {}
    fun onFailure(param: Any, handler: Callback<Void>) {}
    fun onRefresh(param: Any) {}
    fun onSave(param: Any) {}
    fun onPause(param: Any) {}
    fun onFinish(param: Any) {}
    fun fetchText(param: Any, handler: Callback<String>) {}
    fun queryAllowed(param: Any, handler: Callback<Boolean>) {}
    fun onBind(param: Any) {}
    fun onPrepare(param: Any) {}
    fun onRestart(param: Any) {}
    fun checkVisible(param: Any, handler: Callback<Boolean>) {}
    fun onCreateView(param: Any) {}
    fun onResume(param: Any) {}
    fun checkReady(param: Any, handler: Callback<Boolean>) {}
    fun onRelease(param: Any) {}
    fun onInvalidate(param: Any) {}
    fun onRender(param: Any) {}
    fun onTick(param: Any) {}
    fun onOpenTip(param: Any) {}
}
