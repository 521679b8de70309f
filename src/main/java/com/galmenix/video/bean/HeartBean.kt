/*
 * Mutable data class whose fields all default to zero or null, so HeartBean() needs no arguments.
 */
package com.galmenix.video.bean

import android.graphics.Paint

data class HeartBean(   var count:Int=0,
                        var alpha:Int=0,//透明度
                        var X:Int=0,
                        var Y:Int=0,
                        var scale:Float=0.0f,
                        var degrees:Float=0.0f,
                        var paint: Paint?=null)
