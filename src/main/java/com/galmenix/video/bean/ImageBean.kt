package com.galmenix.video.bean

/** An uploaded image (me/avatarimg, app/upshot): where the server keeps it. */
data class ImageBean(val url: String)
