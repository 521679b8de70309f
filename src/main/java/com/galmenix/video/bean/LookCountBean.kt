/*
 * Immutable pair of Int values, num and taskId, compared by value.
 */
package com.galmenix.video.bean

data class LookCountBean(val num: Int,
                         val taskId: Int)
