package com.galmenix.video.bean

/** The appPage call of the H5 pages: which native page ("主页", "设置", "账号管理") and its type. */
data class TaskTypeBean(val type: String?, val name: String?)
