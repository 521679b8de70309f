/*
 * Keeps one shared AdVideoManager that starts the TTAdSdk and loads reward, feed and splash ads
 * from the TTAdSdk and the GDT classes. Every loader first checks
 * AppConfig.instance.showAdsLiveData, and when that is not exactly true it skips the network and
 * reports straight to its callback as if the ad had finished or been dismissed. When ads are on,
 * each loader logs a MobclickAgent event against ActivityNavigator's current activity, builds the
 * request and hands results back through the app's listener interfaces. The TTAdSdk loaders call
 * TTAdSdk.getAdManager, so they rely on initSdk having run.
 */
package app.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.callback.GdtAdListener
import app.callback.TTAdListener
import app.callback.VideoCompleteListener
import app.settings.AppConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.galmenix.video.app.MyApplication
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent
import common.util.DisplayUtils
import lib.common.android.util.DpUtils
import common.util.Logger

class AdVideoManager {
    /**
     * Backing store for watchVideoCount under the key watch_video_count with a starting value of
     * 0; watchVideoCount reads and writes through it, so the reward-ad alternation carries on from
     * whatever count it holds.
     */
    val watchVideoCountStore = PreferenceDelegate("watch_video_count", 0)
    var watchVideoCount by watchVideoCountStore

    companion object {
        /**
         * Created on the first getInstance call; later calls return the same AdVideoManager.
         */
        private var instance: AdVideoManager? = null
        fun getInstance(): AdVideoManager {
            if (instance == null) {
                instance = AdVideoManager()
            }
            return instance!!
        }
    }

    fun initSdk() {
        // Starts the TTAdSdk with the application context and asyncInit(true), so this call
        // returns before init finishes and the result reaches only the log through the callback
        // below; no other method here waits for it.
        TTAdSdk.init(
            MyApplication.getInstance(),
            TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(true)
                .appName("豌豆短视频")
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
                .supportMultiProcess(false)
                .asyncInit(true)
                .build(), object : TTAdSdk.InitCallback {
                // A failed init is only logged and not retried; the loaders below do not check
                // whether init succeeded.
                override fun fail(code: Int, msg: String?) {
                    Logger.log("穿山甲广告初始化失败")
                }

                override fun success() {
                    Logger.log("穿山甲广告初始化成功")
                }
            }
        )
    }


    // Alternates between the Pangle and the GDT reward video on every call
    fun showRewardAd(onTTListener: VideoCompleteListener) {
        // Even counts pick the TTAdSdk reward video and odd counts the GDT one, so counts 0, 1 and
        // 2 give TTAdSdk, GDT and TTAdSdk.
        if (watchVideoCount % 2 == 0) {
            loadTtRewardVideo("YOUR_PANGLE_REWARD_CODE_ID", onTTListener)
        } else {
            loadGdtRewardVideo("YOUR_GDT_REWARD_POS_ID", onTTListener)
        }
        // Incremented right after the load starts, whatever its outcome, so a failed or ads-off
        // request still switches the next call to the other network.
        watchVideoCount++
    }

    /**
     * Loads a GDT reward video for the current activity and shows it as soon as it loads; the
     * listener hears onVideoComplete only when the ad closes after onReward or onVideoComplete has
     * fired.
     */
    fun loadGdtRewardVideo(posId: String, listener: VideoCompleteListener?) {
        // Only an explicit true turns ads on; false or a still-null LiveData value falls to the
        // else branch, which reports completion at once without showing anything.
        if (AppConfig.instance.showAdsLiveData.value == true) {
            val activity = ActivityNavigator.instance.currentActivity()
            MobclickAgent.onEvent(activity, "ad_video_gdt", "AdVideo")
            var rewarded = false
            // Declared nullable and assigned afterwards so that the listener built inside the
            // constructor call can refer to the ad and call showAD from onADLoad.
            var rewardVideoAD: RewardVideoAD? = null
            rewardVideoAD = RewardVideoAD(activity,
                posId, object : RewardVideoADListener {
                    override fun onADClick() {
                        Logger.log("onADClick")
                    }

                    override fun onADClose() {
                        Logger.log("onADClose")
                        // Closing before a reward or a full play leaves rewarded false, so the
                        // listener is not notified.
                        if (rewarded) {
                            listener?.onVideoComplete()
                        }
                    }

                    override fun onADExpose() {
                        Logger.log("onADExpose")
                    }

                    override fun onADLoad() {
                        Logger.log("onADLoad")
                        rewardVideoAD?.showAD()
                    }

                    override fun onADShow() {
                        Logger.log("onADShow")
                    }

                    // Errors are only logged and the listener is never called on this path, so the
                    // caller gets no completion signal.
                    override fun onError(error: AdError?) {
                        Logger.log("onError:${error?.errorCode},${error?.errorMsg}")
                    }

                    override fun onReward(map: MutableMap<String, Any>?) {
                        Logger.log("onReward")
                        rewarded = true
                    }

                    override fun onVideoCached() {
                        Logger.log("onVideoCached")
                    }

                    override fun onVideoComplete() {
                        Logger.log("onVideoComplete")
                        rewarded = true
                    }
                }, true)
            // Nothing is shown until onADLoad arrives; each call has its own rewarded flag
            // captured by its listener, so separate calls do not share reward state.
            rewardVideoAD.loadAD()
        } else {
            listener?.onVideoComplete()
        }
    }

    /**
     * Requests three express draw-feed ads from the TTAdSdk sized to the screen and passes them to
     * onAdLoadListener; a load error and the ads-off case both end in onAdDismissed.
     */
    fun loadTtDrawFeed(onAdLoadListener: TTAdListener) {
        if (AppConfig.instance.showAdsLiveData.value == true) {
            val activity = ActivityNavigator.instance.currentActivity()
            MobclickAgent.onEvent(activity, "ad_video_pangle_draw", "AdVideo")
            // The accepted width is the screen width run through DpUtils.toDp, and the height is
            // the converted screen height less 50, so a converted height of 640 gives an accepted
            // height of 590.
            val adSlot = AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_DRAW_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setUserID(AppConfig.instance.userInfoLiveData.value?.id)
                .setExpressViewAcceptedSize(
                    DpUtils.toDp(DisplayUtils.getScreenWidth()).toFloat(),
                    DpUtils.toDp(DisplayUtils.getScreenHeight()).toFloat() - 50f
                ) //期望模板广告view的size,单位dp
                .build()
            TTAdSdk.getAdManager().createAdNative(activity).loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    Logger.log("首页广告code:$code,message:$message")
                    onAdLoadListener.onAdDismissed()
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // The list is passed on as the SDK delivered it, possibly null or empty, so
                    // onAdsLoaded must handle both.
                    onAdLoadListener.onAdsLoaded(ads)
                }
            })
        } else {
            onAdLoadListener.onAdDismissed()
        }
    }

    /**
     * Loads a vertical TTAdSdk reward video for codeId with a reward amount of 3, shows it when it
     * loads, and notifies the listener on close only after a verified reward.
     */
    fun loadTtRewardVideo(codeId: String, listener: VideoCompleteListener?) {
        if (AppConfig.instance.showAdsLiveData.value == true) {
            val activity = ActivityNavigator.instance.currentActivity()
            MobclickAgent.onEvent(activity, "ad_video_pangle", "AdVideo")
            var rewarded = false
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID(AppConfig.instance.userInfoLiveData.value?.id)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()
            val ttan: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            ttan.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                // Load failures are only logged and the listener is left uncalled.
                override fun onError(code: Int, message: String?) {
                    Logger.log("激励视频onError")
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdClose() {
                            // rewarded is set only when onRewardVerify reports rewardVerify true;
                            // onVideoComplete alone does not count here, unlike on the GDT path.
                            if (rewarded) {
                                listener?.onVideoComplete()
                            }
                            Logger.log("激励视频观看onAdClose")
                        }

                        override fun onAdShow() {
                            Logger.log("激励视频观看onAdShow")
                        }

                        override fun onAdVideoBarClick() {
                            Logger.log("激励视频观看onAdVideoBarClick")
                        }

                        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                            if (rewardVerify) {
                                rewarded = true
                            }
                            Logger.log("激励视频观看onRewardVerify:$rewardVerify,$errorCode,$errorMsg")
                        }

                        override fun onSkippedVideo() {
                            Logger.log("激励视频观看onSkippedVideo")
                        }

                        override fun onVideoComplete() {
                            Logger.log("激励视频观看onVideoComplete")
                        }

                        override fun onVideoError() {
                            Logger.log("激励视频观看onVideoError")
                        }
                    })
                    // The ad is shown on whichever activity is current when it loads, which can
                    // differ from the activity the TTAdNative was created with.
                    ad?.showRewardVideoAd(ActivityNavigator.instance.currentActivity())
                    Logger.log("激励视频onRewardVideoAdLoad")
                }

                override fun onRewardVideoCached() {
                    Logger.log("激励视频onRewardVideoCached")
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    Logger.log("激励视频onRewardVideoCached")
                }
            })
        } else {
            listener?.onVideoComplete()
        }
    }

    /**
     * Requests three GDT express feed views, screen width by 200, and passes them to
     * onGdtExpressLoadListener; a no-ad result and the ads-off case end in onAdDismissed, and
     * click, render and close events are ignored.
     */
    fun loadGdtExpressFeed(onGdtExpressLoadListener: GdtAdListener) {
        if (AppConfig.instance.showAdsLiveData.value == true) {
            val activity = ActivityNavigator.instance.currentActivity()
            MobclickAgent.onEvent(activity, "ad_video_gdt_flow", "AdFlow")
            val nativeExpressAd = NativeExpressAD(
                activity, ADSize(DisplayUtils.getScreenWidth(), 200), "YOUR_GDT_EXPRESS_POS_ID",
                object : NativeExpressAD.NativeExpressADListener {
                    override fun onADLoaded(nativeExpressADViews: MutableList<NativeExpressADView>?) {
                        onGdtExpressLoadListener.onAdsLoaded(nativeExpressADViews)
                    }

                    override fun onNoAD(error: AdError?) {
                        Logger.log("showScratchersAd,adError:${error?.errorMsg}")
                        onGdtExpressLoadListener.onAdDismissed()
                    }

                    override fun onADClicked(view: NativeExpressADView?) {
                    }

                    override fun onADCloseOverlay(view: NativeExpressADView?) {
                    }

                    override fun onADClosed(view: NativeExpressADView?) {
                    }

                    override fun onADExposure(view: NativeExpressADView?) {
                    }

                    override fun onADLeftApplication(view: NativeExpressADView?) {
                    }

                    override fun onADOpenOverlay(view: NativeExpressADView?) {
                    }

                    override fun onRenderFail(view: NativeExpressADView?) {
                    }

                    override fun onRenderSuccess(view: NativeExpressADView?) {
                    }
                })
            nativeExpressAd.loadAD(3)
        } else {
            onGdtExpressLoadListener.onAdDismissed()
        }
    }

    /**
     * Loads a TTAdSdk splash ad into contentView. The activity parameter is the one passed to
     * restartMainFrom on error, timeout, skip, countdown end and when ads are off, while the
     * request and the analytics event use ActivityNavigator's current activity.
     */
    fun showSplashAd(activity: Activity, contentView: ViewGroup) {
        if (AppConfig.instance.showAdsLiveData.value == true) {
            val foregroundActivity = ActivityNavigator.instance.currentActivity()
            MobclickAgent.onEvent(foregroundActivity, "ad_splash_pangle", "AdSplash")
            val adSlot = AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_SPLASH_CODE_ID")
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(
                    DpUtils.toDp(DisplayUtils.getScreenWidth()).toFloat(),
                    DpUtils.toDp(DisplayUtils.getScreenHeight()).toFloat()
                )
                .setImageAcceptedSize(350, 500)
                .build()
            val ttan: TTAdNative = TTAdSdk.getAdManager().createAdNative(foregroundActivity)
            // The 5000 passed after the listener is the load timeout in milliseconds; once it
            // passes, onTimeout restarts the main screen.
            ttan.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String) {
                    ActivityNavigator.instance.restartMainFrom(activity)
                    Logger.log("开屏广告请求失败$message")
                }

                override fun onSplashAdLoad(ad: TTSplashAd) {
                    Logger.log("开屏广告请求成功")
                    //获取SplashView
                    val splashView = ad.splashView
                    // The splash view is added only while a current activity exists and is not
                    // finishing; removeAllViews first empties contentView so the splash is its
                    // only child.
                    val currentActivity = ActivityNavigator.instance.currentActivity()
                    //把SplashView 添加到ViewGroup中
                    if (currentActivity != null && !currentActivity.isFinishing) {
                        contentView.removeAllViews()
                        contentView.addView(splashView)
                    }
                    // Clicks are only logged; the splash is left through skip or the end of the
                    // countdown.
                    ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            Logger.log("onAdClicked开屏广告点击")
                        }

                        override fun onAdShow(view: View?, type: Int) {
                            Logger.log("onAdShow开屏广告展示")
                        }

                        override fun onAdSkip() {
                            ActivityNavigator.instance.restartMainFrom(activity)
                            Logger.log("onAdSkip开屏广告跳过")
                        }

                        override fun onAdTimeOver() {
                            ActivityNavigator.instance.restartMainFrom(activity)
                            Logger.log("onAdTimeOver开屏广告倒计时结束")
                        }

                    })
                    // A download listener is attached only to ads whose interaction type is a
                    // download, and its callbacks only log.
                    if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(object : TTAppDownloadListener {
                            var isDownload = false
                            override fun onDownloadPaused(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                                Logger.log("开屏广告下载暂停")
                            }

                            override fun onDownloadFailed(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                                Logger.log("开屏广告下载失败")
                            }

                            override fun onIdle() {
                            }

                            override fun onInstalled(fileName: String, appName: String) {
                                Logger.log("开屏广告安装完成")
                            }

                            override fun onDownloadFinished(
                                totalBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                                Logger.log("开屏广告下载完成")
                            }

                            override fun onDownloadActive(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                                // isDownload makes this progress callback log once per ad rather
                                // than on every progress update.
                                if (!isDownload) {
                                    Logger.log("开屏广告下载中")
                                    isDownload = true
                                }
                            }

                        })
                    }
                }

                override fun onTimeout() {
                    ActivityNavigator.instance.restartMainFrom(activity)
                    Logger.log("开屏广告请求超时")
                }
            }, 5000)
        } else {
            ActivityNavigator.instance.restartMainFrom(activity)
        }

    }

}
