/*
 * Checks once, when the object is first used, whether the ConstraintLayout class can be loaded,
 * and returns that cached answer on every later call. Any Throwable from the lookup counts as
 * absent.
 */
package animation

object ConstraintLayoutSupport {
    private val isAvailable: Boolean

    init {
        isAvailable = try {
            Class.forName("androidx.constraintlayout.widget.ConstraintLayout")
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun isAvailable(): Boolean {
        return isAvailable
    }
}
