/*
 * Holds the five non-null string fields of a web share, so every one must be supplied.
 */
package com.galmenix.video.bean

data class WebShareBean(
    val type: String,
    val title: String,
    val url: String,
    val image: String,
    val desc: String
)
