package app.api

import app.network.api.ApiService
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.CommentBean
import com.galmenix.video.bean.VideoBean

class CommentApi {
    companion object {
        @Volatile
        private var instance: CommentApi? = null

        /**
         * Double-checked locking yields one instance even when first called from several threads.
         */
        fun getInstance(): CommentApi {
            return instance ?: synchronized(this) {
                instance ?: CommentApi().also {
                    instance = it
                }
            }
        }
    }

    /**
     * Created on the first request and reused afterwards.
     */
    val api by lazy {
        app.network.ApiClient.getInstance().createService(ApiService::class.java)
    }

    /**
     * Suspends until the call completes, so it must run inside a coroutine.
     */
    suspend fun getComments(videoId: String): BaseResult<List<CommentBean>?> =
        api.getComments(videoId)

    suspend fun addComment(videoId: String, content: String) = api.doubleHomeBase(videoId, content)
    suspend fun replyComment(commentId: String, videoId: String, content: String) =
        api.postComment(commentId, videoId, content)

    // The names below do not say which endpoint each reaches; CommentRepo calls each for its
    // endpoint: videos_guan follows or unfollows a user, home/base credits watched coins,
    // videos_zan likes a video and comment_zan likes a comment.
    suspend fun likeComment(commentId: String) = api.unfollowUser(commentId)
    suspend fun deleteComment(commentId: String) = api.reportHomeBase(commentId)
    suspend fun getCommentDetail(videoId: String) = api.likeVideo(videoId)
    suspend fun reportComment(commentId: String, count: Int) =
        api.likeComment(commentId, count)

    /**
     * Always requests type "1"; VideoApi passes "2" for its list.
     */
    suspend fun getRecommendedVideos(): BaseResult<List<VideoBean>?> =
        api.pullDownVideos(type = "1")
}
