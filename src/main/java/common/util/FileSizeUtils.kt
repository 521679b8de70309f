package common.util

import java.io.File

/** Sizes of files on disk. */
object FileSizeUtils {

    /** The total size in bytes of the file or folder at [path], with everything below it; 0 if it is missing. */
    fun getSize(path: String): Long = File(path).walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
