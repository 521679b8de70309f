/*
 * Binds each comment row from a CommentBean and rebuilds its replies by inflating one
 * item_comment_sub row per child into the item's LinearLayout. The listener from
 * setCommentListener is read only when a reply is tapped, so it can be set or replaced after rows
 * are bound.
 */
package com.galmenix.video.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.activity.AvatarLoader
import app.callback.CommentListener
import com.galmenix.video.base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.CommentBean

/**
 * A comment: avatar, nickname, body, time and the praise count (R.id.item_comment_count, selected
 * when praised), with its replies below it. Tapping a reply hands the comment's row position and
 * the reply to the [CommentListener].
 */
class CommentAdapter : BaseAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment) {

    private var commentListener: CommentListener? = null

    fun setCommentListener(listener: CommentListener?) {
        commentListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        AvatarLoader.loadAvatar(item.avatar, holder.getView<ImageView>(R.id.item_comment_avatar))
        holder.setText(R.id.item_comment_name, item.nickname)
        holder.setText(R.id.item_comment_content, item.body)
        holder.setText(R.id.item_comment_time, item.created_at)
        val count = holder.getView<TextView>(R.id.item_comment_count)
        // A missing zan count shows as 0. An is_zan of exactly 1 selects the count; any other
        // value, or null, leaves it unselected.
        count.text = (item.zan ?: 0).toString()
        count.isSelected = item.is_zan == 1

        val replies = holder.getView<LinearLayout>(R.id.item_comment_childs)
        // A recycled holder still holds the previous comment's reply rows, so they are cleared
        // before the new ones are added.
        replies.removeAllViews()
        for (reply in item.childs.orEmpty()) {
            val row = LayoutInflater.from(context).inflate(R.layout.item_comment_sub, replies, false)
            // A missing part prints as empty: a null nickname with body "hi" gives ": hi".
            row.findViewById<TextView>(R.id.item_comment_sub_content).text = "${reply.nickname ?: ""}: ${reply.body ?: ""}"
            // The position is read at tap time, so it gives the row's current place in the list
            // rather than its place when bound.
            row.setOnClickListener { commentListener?.onReplyClicked(holder.bindingAdapterPosition, reply) }
            replies.addView(row)
        }
    }
}
