/*
 * Declares callbacks that each take their argument as an untyped Any. The ones that also take a
 * dsbridge CompletionHandler can answer later through it. The result type differs by method:
 * Boolean for the watch-ads calls, Int for watchVideo, String for fuliJiugonggeWatchVideoAsyn, and
 * Void for the two fuliDati calls.
 */
package app.activity

import wendu.dsbridge.CompletionHandler

/**
 * Every method has an empty default body, so an implementer overrides only the calls it needs.
 */
interface WebJsCallbacks {
    fun withdrawLackBalancePopup(param: Any) {}
    /**
     * The default never calls handler, so a caller waiting on a result gets no reply unless the
     * method is overridden.
     */
    fun activityLuckygriWatchAds(param: Any, handler: CompletionHandler<Boolean>) {}
    fun startNewContainer(param: Any) {}
    fun activityJiangchiWatchAds(param: Any, handler: CompletionHandler<Boolean>) {}
    fun withdrawWatchAds(param: Any, handler: CompletionHandler<Boolean>) {}
    fun memberExclusiveWatchAds(param: Any, handler: CompletionHandler<Boolean>) {}
    fun getToken(param: Any) {}
    fun openQQ(param: Any) {}
    fun onDestroy2(param: Any) {}
    fun memberSignInPopupDoubled(param: Any) {}
    /**
     * The handler carries an Int here, so the answer is a number rather than the Boolean the
     * watch-ads calls send.
     */
    fun watchVideo(param: Any, handler: CompletionHandler<Int>) {}
    fun appShare(param: Any) {}
    fun memberSignInPopup(param: Any) {}
    /**
     * A Void handler can only signal that the work finished; it carries no value back.
     */
    fun fuliDatiWatchVideoAsyn(param: Any, handler: CompletionHandler<Void>) {}
    fun getAppVersion(param: Any) {}
    fun fuliDatiTipErrorChooseAsyn(param: Any, handler: CompletionHandler<Void>) {}
    fun appPage(param: Any) {}
    fun goLogin(param: Any) {}
    fun fuliJiugonggeGiftTip(param: Any) {}
    fun withdrawPopup(param: Any) {}
    /**
     * The answer goes back as a String, the only text-typed handler in the set.
     */
    fun fuliJiugonggeWatchVideoAsyn(param: Any, handler: CompletionHandler<String>) {}
    fun activityQaTreasureWatchAds(param: Any, handler: CompletionHandler<Boolean>) {}
    fun openFuliZhuanpanAdVideo(param: Any) {}
    fun fuliDatiTipCountOver(param: Any) {}
    fun openNotification(param: Any) {}
    fun activityTurntableWatchAds(param: Any, handler: CompletionHandler<Boolean>) {}
    fun closePage(param: Any) {}
    fun openWechat(param: Any) {}
    fun activityQaWatchAds(param: Any, handler: CompletionHandler<Boolean>) {}
    fun withdrawConventionalPopup(param: Any) {}
    fun userEvaluation(param: Any) {}
    fun withdrawPopupDoubled(param: Any) {}
    fun thirdShare(param: Any) {}
    fun openFuliZhuanpanTip(param: Any) {}
}
