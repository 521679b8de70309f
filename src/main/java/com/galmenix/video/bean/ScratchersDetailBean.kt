package com.galmenix.video.bean

/** A scratch card opened for scratching (guaguaDetail); list is its help record, if any. */
data class ScratchersDetailBean(
    val id: Int,
    val title: String?,
    val prize_val: String?,
    val prize_type: String?,
    val pass_peas: String?,
    val is_big_win: Int?,
    val win_id: Int,
    val win_img: String?,
    val gua_1: ScratchersItemBean,
    val gua_2: ScratchersItemBean,
    val gua_3: ScratchersItemBean,
    val gua_4: ScratchersItemBean,
    val gua_5: ScratchersItemBean,
    val gua_6: ScratchersItemBean,
    val list: ScratchersAssistanceBean?
)
