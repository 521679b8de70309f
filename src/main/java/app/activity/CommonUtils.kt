/*
 * Stateless helpers for number padding, cache paths, random values, request signing, digit
 * extraction and phone validation; buildSignature feeds hmacSha1Base64, and the rest stand alone.
 */
package app.activity

import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.EncodeUtils as Codec
import java.util.Random
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CommonUtils {

    @JvmField
    val PHONE_PATTERN = "^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$"

    /**
     * Only values below 10 get a leading zero: 7 gives "07", 12 gives "12".
     */
    fun padTwoDigits(num: Long) = if (num < 10) "0$num" else num.toString()

    @Suppress("DEPRECATION")
    fun getCacheDirPath(context: Context): String {
        // The external cache is used when storage is mounted or not removable; otherwise the app's
        // internal cache is used.
        val cachePath =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                context.externalCacheDir!!.path
            } else context.cacheDir.path
        return cachePath
    }

    /**
     * nextInt(5) gives 0..4, so the result is 3..7.
     */
    fun randomMultiple(): Int = Random().nextInt(5) + 3

    /**
     * The result is 40..44.
     */
    fun randomPeas(): Int = Random().nextInt(5) + 40

    fun randomAlphanumeric(length: Int): String {
        val aCodecs = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        val sb = StringBuffer()
        // A zero or negative length returns an empty string; each character is drawn independently
        // from the 62 listed.
        if (length > 0) {
            for (i in 0 until length) {
                val ran1: Int = random.nextInt(aCodecs.length)
                sb.append(aCodecs[ran1])
            }
        }
        return sb.toString()
    }

    /**
     * The three parameters are joined in this fixed order, URL-encoded as one string, then signed
     * with HMAC-SHA1 and Base64 encoded.
     */
    fun buildSignature(signatureMethod: String, signatureNonce: String, timestamp: String): String {
        val methodPart = "SignatureMethod=$signatureMethod"
        val noncePart = "&SignatureNonce=$signatureNonce"
        val timestampPart = "&Timestamp=$timestamp"
        val newAccessKey = "<ACCESS_KEY_SECRET>&"
        return hmacSha1Base64(
            "" + Codec.urlEncode(methodPart + noncePart + timestampPart),
            newAccessKey
        )
    }

    fun hmacSha1Base64(text: String, secretKey: String): String {
        val signingKey = SecretKeySpec(secretKey.toByteArray(), "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(signingKey)
        val rawHmac = mac.doFinal(text.toByteArray())
        return Codec.base64Encode2String(rawHmac)
    }
    
    @Suppress("DEPRECATION")
    fun extractDigits(content: String): String {
        // Deletes every non-digit, so "a1-2b3" gives "123".
        val matcher = Pattern.compile("[^0-9]").matcher(content)
        val deleteAll = matcher.replaceAll("")
        return deleteAll.trim()
    }

    fun isValidPhone(phone: String): Boolean {
        // Blank input returns false before the pattern runs; the pattern needs a three-character
        // prefix from the listed groups followed by exactly eight digits.
        if (phone.isBlank()) return false
        return Pattern.matches(PHONE_PATTERN, phone)
    }

}
