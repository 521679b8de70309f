/*
 * Copies text to the system clipboard through the application's ClipboardManager; copy is a second
 * name for copyText.
 */
package common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.galmenix.video.app.MyApplication

/** Puts plain text on the system clipboard. */
object ClipboardUtils {
    @JvmStatic
    fun copyText(text: String?) {
        val clipboard = MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic
    fun copy(text: String?) = copyText(text)
}
