// Stand-in for MVVMLin's com.aleyn.mvvm.network.ExceptionHandle: turns any exception into a
// ResponseThrowable with a code and a message to show.
package com.aleyn.mvvm.network

import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException

object ExceptionHandle {

    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002

    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(e.code(), "网络错误(${e.code()})", e)
        is JsonParseException -> ResponseThrowable(PARSE_ERROR, "解析错误", e)
        is IOException -> ResponseThrowable(NETWORK_ERROR, "连接失败", e)
        else -> ResponseThrowable(UNKNOWN, e.message ?: "未知错误", e)
    }
}
