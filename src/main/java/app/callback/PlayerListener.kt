package app.callback

/**
 * All three callbacks are abstract and must be implemented by each listener.
 */
interface PlayerListener {
    fun onPlayStateChanged(state: Int, playing: Boolean)
    fun onSeek(show: Boolean, progress: Int)
    fun onStop()
}
