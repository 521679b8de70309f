package app.api2

import app.api.CommentApi
import base.repository.BaseRepository

/**
 * Each method forwards its arguments to CommentApi in the same order, with no checks.
 */
class CommentRepo private constructor(private val netWork: CommentApi) : BaseRepository() {

    suspend fun fetchCommentsById(type: String) = netWork.likeComment(type)

    suspend fun postComment(contentId: String, contentType: String, timeDate: String) =
        netWork.replyComment(contentId, contentType, timeDate)

    suspend fun likeComment(commentId: String, commentInfo: Int) =
        netWork.reportComment(commentId, commentInfo)

    suspend fun fetchReplies(info: String) = netWork.getComments(info)

    suspend fun deleteComment(commentId: String) = netWork.deleteComment(commentId)

    suspend fun addComment(commentInfo: String, waleId: String) =
        netWork.addComment(commentInfo, waleId)

    suspend fun fetchRecommendedVideos() = netWork.getRecommendedVideos()

    suspend fun fetchVideoByKey(commentId: String) = netWork.getCommentDetail(commentId)

    companion object {
        @Volatile
        private var instance: CommentRepo? = null

        // Double-checked locking: the first call's netWork is kept, and later calls get the same
        // repo whatever they pass.
        fun getInstance(netWork: CommentApi): CommentRepo {
            return instance ?: synchronized(this) {
                instance ?: CommentRepo(netWork).also { instance = it }
            }
        }
    }
}
