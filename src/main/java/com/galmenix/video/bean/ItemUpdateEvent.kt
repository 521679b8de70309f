/*
 * Carries a list position and a selected flag as one immutable value.
 */
package com.galmenix.video.bean

data class ItemUpdateEvent(
   val position:Int,
    val selected:Boolean
)
