/*
 * Immutable holder of a task label, a finish flag and two integer counts.
 */
package com.galmenix.video.bean

data class WithdrawProgressBean(
    val task: String,
    val is_finsh: Boolean,
    val total: Int,
    val apply: Int)
