/*
 * Pairs a mutable list of scenes with a mutable task list, and either list can be changed in
 * place.
 */
package com.galmenix.video.bean

data class WelfareActive(
    val scenes: MutableList<ActiveItemBean>,
    val task_list: MutableList<TaskItemBean>
)
