/*
 * Immutable holder of seven values; Kotlin generates equals, hashCode, toString and copy over all
 * of them.
 */
package com.galmenix.video.bean

data class CoinDoubleBean(val unit: String,
                          val num: Int,
                          val msg: String,
                          val name: String,
                          val img: String,
                          val bei: Int,
                          val id: String)
