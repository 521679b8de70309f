package common.util

import com.google.gson.Gson

/** JSON to bean with Gson. */
object JsonParser {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
