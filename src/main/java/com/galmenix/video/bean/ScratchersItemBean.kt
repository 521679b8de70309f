package com.galmenix.video.bean

/** One of the six fields of a scratch card (gua_1 … gua_6); the card wins where id is win_id. */
data class ScratchersItemBean(val id: Int, val img: String?)
