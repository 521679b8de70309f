package lib.common.android.util

import android.content.res.Resources

/** dp and px conversion with the display metrics. */
object DpUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /** dp to px, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dp: Number): Int = Math.round(dp.toFloat() * density)

    /** px to dp, rounded to the nearest dp. */
    @JvmStatic
    fun toDp(px: Int): Int = Math.round(px / density)
}
