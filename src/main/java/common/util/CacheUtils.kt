package common.util

import com.galmenix.video.app.MyApplication

/** Empties the app's cache folders. */
object CacheUtils {

    fun cleanCache() {
        val context = MyApplication.holder.getContext()
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
