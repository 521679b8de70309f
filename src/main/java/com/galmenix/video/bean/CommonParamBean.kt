package com.galmenix.video.bean

/**
 * 一个参数
 */
data class CommonParamBean(val param: Int)
