/*
 * Banner entry with Int id, jump_type and is_open; jump_link may be null.
 */
package com.galmenix.video.bean

data class BannerBean(
    val id: Int,
    val activity_title: String,
    val jump_type: Int,
    val banner_url: String,
    val is_open: Int,
    val created_at: String,
    val updated_at: String,
    val jump_link: String?,
)
