/*
 * Value holder for an award result; every field, guess_count included, is a String.
 */
package com.galmenix.video.bean

data class ScratchersAwardBean(
    val help_code: String,
    val guess_count: String,
    val status: String,
    val msg: String
)
