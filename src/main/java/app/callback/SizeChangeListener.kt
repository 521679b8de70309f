package app.callback

/**
 * Single-method callback that receives a width and height together.
 */
interface SizeChangeListener {
    fun onSizeChanged(width: Int, height: Int)
}
