/*
 * Single callback that hands an Android View to the implementer.
 */
package app.callback

import android.view.View

interface ViewCallback {
    fun onView(view: View)
}
