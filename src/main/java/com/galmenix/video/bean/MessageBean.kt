/*
 * Immutable value holder for one message; only title and content may be null.
 */
package com.galmenix.video.bean

data class MessageBean(
    val id: String,
    val title: String?,
    val content: String?,
    val action_str: String,
    val action_url: String,
    val action_status: Int,
    val image_url: String,
    val created_at: String,
    val status: String,
    val updated_at: String
)
