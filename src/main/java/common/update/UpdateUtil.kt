package common.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a new APK to the cache folder on a background thread, reporting start, progress
 * (percent), completion or cancellation on the main thread, then opens the installer.
 */
class UpdateUtil(context: Context) {
    interface Listener {
        fun onStart()
        fun onProgress(progress: Int)
        fun onComplete()
        fun onCancel()
        fun onInstallStart()
    }

    private val context = context.applicationContext ?: context
    private val main = Handler(Looper.getMainLooper())
    private var listener: Listener? = null
    @Volatile
    private var running = false
    @Volatile
    private var cancelled = false

    fun setListener(listener: Listener): UpdateUtil = apply { this.listener = listener }

    /** Progress goes to the listener only; this helper shows no notification either way. */
    fun setShowNotification(show: Boolean): UpdateUtil = this

    fun build(): UpdateUtil = this

    fun start(url: String) {
        if (running) return
        running = true
        cancelled = false
        main.post { listener?.onStart() }
        Thread {
            val apk = File(context.externalCacheDir ?: context.cacheDir, "update.apk")
            try {
                download(url, apk)
            } catch (e: Exception) {
                cancelled = true
            }
            running = false
            if (cancelled) {
                apk.delete()
                main.post { listener?.onCancel() }
            } else {
                main.post {
                    listener?.onComplete()
                    install(apk)
                }
            }
        }.start()
    }

    /** Stops a running download; the listener hears onCancel. */
    fun cancel() {
        if (running) cancelled = true
    }

    private fun download(url: String, target: File) {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            val total = conn.contentLength.toLong()
            var done = 0L
            var lastPercent = -1
            conn.inputStream.use { input ->
                target.outputStream().use { output ->
                    val buf = ByteArray(8192)
                    while (!cancelled) {
                        val n = input.read(buf)
                        if (n < 0) break
                        output.write(buf, 0, n)
                        done += n
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        if (percent != lastPercent) {
                            lastPercent = percent
                            main.post { listener?.onProgress(percent) }
                        }
                    }
                }
            }
        } finally {
            conn.disconnect()
        }
    }

    private fun install(apk: File) {
        listener?.onInstallStart()
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: RuntimeException) {
            // A file:// URI is refused from Android 7 on, and some devices have no installer: the
            // APK stays in the cache folder.
            Log.w("UpdateUtil", "cannot open the installer", e)
        }
    }
}
