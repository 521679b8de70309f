package network.error

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import network.exception.ApiException
import retrofit2.HttpException

/** Turns whatever a request threw into an ApiException with a code and a message to show. */
class ExceptionMapper private constructor() {

    fun map(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        // A refused request (401 and so on) still carries the envelope's message.
        is HttpException -> ApiException(e.code(), errorMessage(e) ?: "网络错误(${e.code()})")
        is JsonParseException -> ApiException(PARSE_ERROR, "数据解析错误")
        is SocketTimeoutException -> ApiException(TIMEOUT_ERROR, "网络连接超时")
        is UnknownHostException, is IOException -> ApiException(NETWORK_ERROR, "网络连接失败，请检查网络")
        else -> ApiException(UNKNOWN_ERROR, e.message ?: "未知错误")
    }

    private fun errorMessage(e: HttpException): String? = try {
        e.response()?.errorBody()?.string()?.let { Gson().fromJson(it, Map::class.java)?.get("message") as? String }
    } catch (ignored: Exception) {
        null
    }

    companion object {
        const val UNKNOWN_ERROR = 1000
        const val PARSE_ERROR = 1001
        const val NETWORK_ERROR = 1002
        const val TIMEOUT_ERROR = 1003

        private val instance = ExceptionMapper()

        fun getInstance(): ExceptionMapper = instance
    }
}
