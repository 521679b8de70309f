/*
 * Immutable holder of sixteen string fields: profile details, counters, and token, secret and
 * expiry values.
 */
package com.galmenix.video.bean

/**
 * Counts and expiry values are Strings, so arithmetic needs parsing first.
 */
data class SinaBean(
        val resume: String,
        val favouriteCount: String,
        val gender: String,
        val icon: String,
        val snsregat: String,
        val secret: String,
        val snsUserUrl: String,
        val userID: String,
        val expiresTime: String,
        val token: String,
        val expiresIn: String,
        val refresh_token: String,
        val shareCount: String,
        val secretType: String,
        val nickname: String,
        val followerCount: String
)
