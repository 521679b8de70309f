/*
 * Single callback taking a raw Android MotionEvent and returning nothing.
 */
package app.callback

import android.view.MotionEvent

interface TouchListener {
    fun onTouch(event: MotionEvent)
}
