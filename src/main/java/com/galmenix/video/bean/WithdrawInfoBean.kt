/*
 * Holds one immutable record: a price, order identifiers, a status code and its name, timestamps
 * and a nested UserInfoBean.
 */
package com.galmenix.video.bean

data class WithdrawInfoBean(
    val price: String,
    val order_status: Int,
    val order: String,
    val user_id: String,
    val order_nu: String,
    val updated_at: String,
    val created_at: String,
    val id: String,
    val order_type_name: String,
    val order_status_name: String,
    val user: UserInfoBean)
