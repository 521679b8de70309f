/*
 * Immutable holder pairing photo, title, content and URL strings.
 */
package com.galmenix.video.bean

data class ShellBean(
        val photo: String,
        val title: String,
        val content: String,
        val url: String
)
