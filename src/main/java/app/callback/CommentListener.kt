package app.callback

import com.galmenix.video.bean.CommentBean

/**
 * Passes a clicked reply's position together with its comment bean.
 */
interface CommentListener {
    fun onReplyClicked(position: Int, comment: CommentBean)
}
