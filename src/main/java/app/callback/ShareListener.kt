package app.callback

/**
 * All four share fields are non-null strings, so callers must supply each one.
 */
interface ShareListener {
    fun onShare(title: String,content:String,url:String,imageUrl: String)
}
