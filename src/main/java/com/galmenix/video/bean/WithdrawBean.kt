package com.galmenix.video.bean

// 随机红包提现的中间对象
data class WithdrawBean(
    val id: String,
    val task_type: Int,//1提现 2视频
    val task_title: String,// 新用户首次提现
    val task_key: String,
    val cash_title: String,
    val cash_value: Float,//提现金额 元
    val contion_days: Int,
    val total: Int,
    val apply: Int,
    val is_finsh: Boolean,// 每日限制
    val tag: String,
    val task_event: String
    )
