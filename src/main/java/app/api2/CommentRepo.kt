/*
 * A repository singleton over CommentApi for follow toggling, comments and their likes, home base
 * reporting and doubling, recommended videos and video likes. Each method forwards one suspend
 * call.
 */
package app.api2

import app.api.CommentApi
import base.repository.BaseRepository

class CommentRepo private constructor(private val netWork: CommentApi) : BaseRepository() {

    suspend fun toggleFollow(userId: String) = netWork.toggleFollow(userId)

    suspend fun postComment(videoId: String, content: String, parentId: String) =
        netWork.postComment(videoId, content, parentId)

    suspend fun likeComment(commentId: String, type: Int) =
        netWork.likeComment(commentId, type)

    suspend fun fetchComments(videoId: String) = netWork.getComments(videoId)

    suspend fun reportHomeBase(num: String) = netWork.reportHomeBase(num)

    /**
     * multiple is sent with num, both as strings, to doubleHomeBase.
     */
    suspend fun doubleHomeBase(num: String, multiple: String) =
        netWork.doubleHomeBase(num, multiple)

    suspend fun fetchRecommendedVideos() = netWork.getRecommendedVideos()

    suspend fun likeVideo(videoId: String) = netWork.likeVideo(videoId)

    companion object {
        @Volatile
        private var instance: CommentRepo? = null

        fun getInstance(netWork: CommentApi): CommentRepo {
            // Double-checked locking guards creation, and once an instance exists the argument is
            // not used.
            return instance ?: synchronized(this) {
                instance ?: CommentRepo(netWork).also { instance = it }
            }
        }
    }
}
