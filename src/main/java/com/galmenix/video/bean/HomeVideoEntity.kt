/*
 * Tags a nullable VideoBean or TTNativeExpressAd with an itemType, as MultiItemEntity requires for
 * multi-type adapter lists.
 */
package com.galmenix.video.bean

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeVideoEntity(override val itemType: Int,
                      val videoBean: VideoBean?,
                      val ad: TTNativeExpressAd?) : MultiItemEntity{
    var content: String?=null
    companion object{
        /**
         * Values for itemType.
         */
        const val VIDEO=1
        const val AD=2
    }
}
