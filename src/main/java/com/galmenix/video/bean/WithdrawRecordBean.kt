package com.galmenix.video.bean

//提现记录
data class WithdrawRecordBean(
    val price : String?,
    val order_status : String?,
    val order_type : String?,
    val user_id : String?,
    val order_num : String?,
    val updated_at : String?,
    val created_at : String?,
    val id : String?,
    val order_type_name : String?,
    val order_status_name : String?,
    val user : UserInfoBean?
)
