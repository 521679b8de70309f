/*
 * Groups a nullable URL, title, subtitle, sub-URL and integer type.
 */
package com.galmenix.video.bean

data class UrlBean(val url: String?,
                   val title:String?,
                   val subTitle:String?,
                   val subUrl:String?,
                   val type:Int?)
