/*
 * Adapts a status, message and payload response to IBaseResponse accessors.
 */
package com.galmenix.video.bean

import com.aleyn.mvvm.base.IBaseResponse

/**
 * 请求结果
 */
data class BaseResult<T>(
    val message: String,
    val status: Int,//状态码
    val data: T
) : IBaseResponse<T> {
    override fun code(): Int = status
    override fun data(): T = data
    /**
     * Any status other than 200, such as 201, fails.
     */
    override fun isSuccess(): Boolean = status == 200
    override fun msg(): String = message
}
