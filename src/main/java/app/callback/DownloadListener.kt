/*
 * Download lifecycle callbacks for start, Int progress updates and finish.
 */
package app.callback

interface DownloadListener {
    fun onStart()
    fun onFinish()
    fun onProgress(progress: Int)
}
