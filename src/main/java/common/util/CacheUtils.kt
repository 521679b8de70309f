package common.util

import com.galmenix.video.app.MyApplication
import java.io.File

/** Clears this app's cache folders. */
object CacheUtils {
    /** Deletes everything inside the internal and the external cache folder. */
    @JvmStatic
    fun cleanCache() {
        val context = MyApplication.getInstance()
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach(File::deleteRecursively)
        }
    }
}
