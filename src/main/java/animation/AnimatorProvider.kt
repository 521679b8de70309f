/*
 * Declares a pair of factories that build the enter and exit animators for a possibly null view.
 */
package animation

import android.animation.Animator
import android.view.View

interface AnimatorProvider {
    fun createEnterAnimator(view: View?): Animator
    fun createExitAnimator(view: View?): Animator
}
