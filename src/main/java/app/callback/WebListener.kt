package app.callback

/**
 * Every callback defaults to a no-op; onTitle receives its value as url.
 */
interface WebListener {
   fun onTitle(url:String){}
    fun onPageStart(){}
    fun onPageEnd(){}
}
