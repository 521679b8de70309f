package app.callback

/**
 * Every callback defaults to a no-op; onPlaying receives its value as url.
 */
interface VideoStateListener {
   fun onPlaying(url:String){}
    fun onCompleted(){}
    fun onPaused(){}
}
