package com.galmenix.video.bean

/**
 * Every field is a String, including expiresTime, expiresIn and gender; unionid is missing for
 * an app without union id access.
 */
data class QQBean(
    val unionid: String?,
    val gender: String,
    val pay_token: String,
    val icon: String,
    val secret: String,
    val userID: String,
    val expiresTime: String,
    val token: String,
    val expiresIn: String,
    val pfkey: String,
    val pf: String,
    val secretType: String,
    val nickname: String,
    val iconQzone: String
)
