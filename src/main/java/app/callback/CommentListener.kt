package app.callback

import com.galmenix.video.bean.CommentBean

/**
 * Passes a position together with the affected comment bean.
 */
interface CommentListener {
    fun onCommentChanged(position: Int, comment: CommentBean)
}
