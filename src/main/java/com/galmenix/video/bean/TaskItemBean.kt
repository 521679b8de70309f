/*
 * Immutable record of one task item, combining Int ids and codes with String text, image, amount
 * and action values.
 */
package com.galmenix.video.bean

/**
 * No field has a default, so every constructor call passes all nineteen.
 */
data class TaskItemBean(
        val id: Int,
        val task_title: String,
        val task_desc: String,
        val task_icon: String,
        val type: Int,
        val amount: String,
        val task_num: Int,
        val is_bei: Int,
        val pic: String,
        val itemid: String,
        val action: String,
        val actionvalue: String,
        val vtimes: Int,
        val task_status: Int,
        val unit: String,
        val times: String,
        val task_event: String,
        val action_value: String,
        val task_key: String
)
