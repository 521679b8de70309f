/*
 * Immutable holder for an activity item; only jump_link may be null.
 */
package com.galmenix.video.bean

data class ActiveItemBean(
    val title: String,
    val desc: String,
    val icon: String,
    val pic: String,
    val itemid: String,
    val banner_url: String,
    val action: String,
    val jump_link: String?,
)
