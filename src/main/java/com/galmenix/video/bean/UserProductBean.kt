/*
 * Wraps a list of VideoBean records under one data field.
 */
package com.galmenix.video.bean

data class UserProductBean(val data: List<VideoBean>)
