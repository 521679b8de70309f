package com.galmenix.video.bean

/**
 * Per the field comments, time left is count_down minus wait_time, e.g. 60 - 20 = 40.
 */
data class WelfareRed(
    val id: Int, //记录标识
    val point: Int, //点数
    val count_down: Int, //总时长
    val wait_time: Int //已完成时长
)
