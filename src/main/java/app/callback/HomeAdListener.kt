package app.callback

/**
 * Single-method callback that receives the coin count and its multiple together.
 */
interface HomeAdListener {
    fun onWatchAd(num: Int, multiple: Int)
}
