package com.galmenix.video.bean

/**
 * is_double is the only var here, so it can change after construction.
 */
data class WelfareSign(
    val id: Int, //签到标识
    val type: Int, //签到类型 1:金币 2:现金 3:碎片
    val amount: String, //签到奖励
    val pic: String, //金币图标(type只能是1，否则为空字符串)
    val unit: String, //单位（如：积分、元)
    val is_sign: Int, //是否已经签到
    val can_sign: Int, //是否可以签到
    var is_double: Int
)
