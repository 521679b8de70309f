/*
 * Shared single instance that forwards comment, like, follow, home-base and recommended-video
 * requests to a lazily built ApiService. Every method is a suspend pass-through, so BaseResult
 * wrapping and any thrown errors come from the service unchanged.
 */
package app.api

import app.network.api.ApiService
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.CommentBean
import com.galmenix.video.bean.VideoBean

class CommentApi {
    companion object {
        @Volatile
        private var instance: CommentApi? = null

        fun getInstance(): CommentApi {
            return instance ?: synchronized(this) {
                instance ?: CommentApi().also {
                    instance = it
                }
            }
        }
    }

    val api by lazy {
        app.network.ApiClient.getInstance().createService(ApiService::class.java)
    }

    suspend fun getComments(videoId: String): BaseResult<List<CommentBean>?> =
        api.getComments(videoId)

    /**
     * Both values are passed as strings, with no parsing or range check here.
     */
    suspend fun doubleHomeBase(num: String, multiple: String) = api.doubleHomeBase(num, multiple)
    suspend fun postComment(videoId: String, content: String, parentId: String) =
        api.postComment(videoId, content, parentId)

    suspend fun toggleFollow(userId: String) = api.toggleFollow(userId)
    suspend fun reportHomeBase(num: String) = api.reportHomeBase(num)
    suspend fun likeVideo(videoId: String) = api.likeVideo(videoId)
    suspend fun likeComment(commentId: String, type: Int) =
        api.likeComment(commentId, type)

    /**
     * Recommended videos are the pullDownVideos feed with type "1", while VideoApi.getVideoList
     * asks for type "2".
     */
    suspend fun getRecommendedVideos(): BaseResult<List<VideoBean>?> =
        api.pullDownVideos(type = "1")
}
