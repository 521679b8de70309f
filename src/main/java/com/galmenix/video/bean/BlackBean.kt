/*
 * Links user_id to black_id with type and status Ints; blackuser is non-null.
 */
package com.galmenix.video.bean

data class BlackBean(
    val id: String,
    val user_id: String,
    val black_id: String,
    val type: Int,
    val desc: String,
    val status: Int,
    val created_at: String,
    val updated_at: String,
    val blackuser: UserInfoBean
)
