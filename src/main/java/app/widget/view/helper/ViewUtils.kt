package app.widget.view.helper

import android.view.View

/** Layout helpers for views drawn under a translucent status bar. */
object ViewUtils {
    /** Pads the view's top by the status bar's height, so its content starts below the bar. */
    @JvmStatic
    fun applyStatusBarPadding(view: View) {
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) res.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setup(view: View) = applyStatusBarPadding(view)
}
