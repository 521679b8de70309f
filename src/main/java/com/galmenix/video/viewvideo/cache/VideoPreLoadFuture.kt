/*
 * Each new url becomes a task on one shared background thread. The task copies at most
 * PRELOAD_BYTES from the start of the url into a file named by the url's MD5 hash.
 */
package com.galmenix.video.viewvideo.cache

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * Fetches the head of each upcoming video in the background into the cache folder of [tag], so the
 * start of the next videos is on disk before they are played. A url already fetched is skipped.
 */
class VideoPreLoadFuture(context: Context?, tag: String) {

    /**
     * Null when no context is given, in which case addUrls does nothing.
     */
    private val dir: File? = context?.let { File(it.cacheDir, "video-preload/$tag") }
    private val requested = HashSet<String>()

    fun addUrls(urls: List<String>) {
        val folder = dir ?: return
        for (url in urls) {
            if (!requested.add(url)) continue
            executor.execute { preload(url, File(folder, key(url))) }
        }
    }

    private fun preload(url: String, file: File) {
        if (file.exists()) return
        var connection: HttpURLConnection? = null
        try {
            file.parentFile?.mkdirs()
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Asks for bytes 0 to 524287, the first 512 KiB; the loop below also stops there in
            // case the server sends the whole file.
            connection.setRequestProperty("Range", "bytes=0-${PRELOAD_BYTES - 1}")
            // The data is written under a .part name and renamed only once the copy loop ends
            // without an exception. Only then does the final name, which the exists check looks
            // for, appear.
            val part = File(file.path + ".part")
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var total = 0
                    while (total < PRELOAD_BYTES) {
                        val n = input.read(buffer, 0, minOf(buffer.size, PRELOAD_BYTES - total))
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        total += n
                    }
                }
            }
            part.renameTo(file)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Lowercase hex of the 16-byte MD5 digest, giving 32 characters; %02x prints a negative byte
     * as two digits, such as ff for -1.
     */
    private fun key(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        private const val PRELOAD_BYTES = 512 * 1024
        private const val TIMEOUT_MS = 15_000
        /**
         * One thread serves all instances, so preloads run one after another in submission order;
         * it is a daemon, so it does not keep the process alive.
         */
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "video-preload").apply { isDaemon = true } }
    }
}
