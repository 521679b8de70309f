/*
 * Links user_id to toUser_id with an Int status; user is nullable.
 */
package com.galmenix.video.bean

data class AttentionBean(
    val id: String,
    val user_id: String,
    val status: Int,
    val toUser_id: String,
    val created_at: String,
    val updated_at: String,
    val user: UserInfoBean?
)
