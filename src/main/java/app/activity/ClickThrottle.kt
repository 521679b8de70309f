/*
 * Shared gate that flags clicks arriving within two seconds of the last accepted one.
 */
package app.activity

import common.util.Logger

object ClickThrottle {

    /** Callers reach the object through this too. */
    val instance: ClickThrottle get() = this

    var lastClickTime: Long = 0

    fun isDoubleClick(): Boolean {
        Logger.log("lastClickTime:$lastClickTime")
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - lastClickTime
        // lastClickTime moves only on accepted clicks, so taps at 0, 1500 and 2500 ms return
        // false, true and false.
        if (0 < timeDifference && timeDifference <= 2000) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

}
