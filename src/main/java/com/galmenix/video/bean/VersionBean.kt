/*
 * Groups a version's name, string, number, url and is_refresh flag.
 */
package com.galmenix.video.bean

data class VersionBean(val name: String?, val version: String, val number: Int, val url: String?,val is_refresh:Int?)
