// Stand-in for MVVMLin's com.aleyn.mvvm.network.ResponseThrowable: an error with a code and a message.
package com.aleyn.mvvm.network

class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) :
    Exception(errMsg, cause)
