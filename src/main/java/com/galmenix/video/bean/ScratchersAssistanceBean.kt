/*
 * Value holder for assistance state; only copy_url may be null, and expire_time is a Long.
 */
package com.galmenix.video.bean

data class ScratchersAssistanceBean(
    val zhuli_success: Int,
    val success_count: Int,
    val guess_count: Int,
    val expire_time: Long,
    val help_code: String,
    val copy_url: ShareInfoBean?
)
