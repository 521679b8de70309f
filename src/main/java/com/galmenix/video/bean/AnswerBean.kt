/*
 * Three non-null strings, title, choose and right, compared by value.
 */
package com.galmenix.video.bean

data class AnswerBean(
    val title: String,
    val choose: String,
    val right: String,
)
