package app.callback

import com.qq.e.ads.nativ.NativeExpressADView

/**
 * Both callbacks have empty defaults, so implementers override only what they need.
 */
interface GdtAdListener{
    fun onAdsLoaded(ad: List<NativeExpressADView>?){}
    fun onAdDismissed(){}
}
