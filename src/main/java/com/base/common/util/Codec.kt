package com.base.common.util

import android.util.Base64
import java.net.URLEncoder

/** URL and Base64 encoding. */
object Codec {
    /** Form-URL-encodes the text as UTF-8. */
    @JvmStatic
    fun urlEncode(text: String): String = URLEncoder.encode(text, "UTF-8")

    /** Base64 of the bytes, on one line with no line breaks. */
    @JvmStatic
    fun base64Encode2String(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
