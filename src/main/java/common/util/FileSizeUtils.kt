package common.util

import java.io.File

/** Sizes of files and folders on disk. */
object FileSizeUtils {
    /** Bytes in the file, or in every file under the folder; 0 when the path does not exist. */
    @JvmStatic
    fun getSize(path: String): Long = sizeOf(File(path))

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
