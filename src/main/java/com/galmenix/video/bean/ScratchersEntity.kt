package com.galmenix.video.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qq.e.ads.nativ.NativeExpressADView

/** A row of the scratch-card list: a card (itemType 1) or an ad (itemType 2). */
class ScratchersEntity(
    override val itemType: Int,
    val scratchersBean: ScratchersBean?,
    val ad: NativeExpressADView?
) : MultiItemEntity
