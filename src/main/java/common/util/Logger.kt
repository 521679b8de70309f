package common.util

import android.util.Log

/** The app's debug log: one tag, a message per call. */
object Logger {
    private const val TAG = "galmenix"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }
}
