/*
 * The loaded-ads callback is mandatory, and its list may be null. The dismissal callback defaults
 * to doing nothing.
 */
package app.callback

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

interface TTAdListener{
    fun onAdsLoaded(ad: List<TTNativeExpressAd>?)
    fun onAdDismissed(){}
}
