/*
 * Holds one comment with every field nullable; childs nests further CommentBean instances, so
 * replies can form a tree.
 */
package com.galmenix.video.bean

data class CommentBean(  val id: String?,
                         val user_id: String?,
                         val nickname: String?,
                         val avatar: String?,
                         var zan: Int?,
                         var is_zan: Int?,
                         val body: String?,
                         val parent_id: String?,
                         val replies_count: String?,
                         val created_at: String?,
                         var childs: MutableList<CommentBean>?)
