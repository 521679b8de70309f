/*
 * Immutable pair of String values, num and multiple, compared by value.
 */
package com.galmenix.video.bean

data class HomeCoinBean(val num: String,
                        val multiple: String)
