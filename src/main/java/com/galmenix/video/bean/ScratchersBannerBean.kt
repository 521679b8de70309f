/*
 * Value holder for one banner entry with three non-null String fields.
 */
package com.galmenix.video.bean

data class ScratchersBannerBean(
    val user_photo: String,
    val user_name: String,
    val prize: String
)
