/*
 * Shared single instance, created under double-checked locking, that forwards liked-video,
 * attention-list, account-deletion and notification-task calls to an ApiService built on first use
 * of api. Each method is a suspend pass-through that returns the service's result unchanged.
 */
package app.api

import app.network.api.ApiService
import com.galmenix.video.bean.AttentionBean
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.VideoBean

class AttentionApi {
    companion object {
        @Volatile
        private var instance: AttentionApi? = null

        fun getInstance(): AttentionApi {
            return instance ?: synchronized(this) {
                instance ?: AttentionApi().also {
                    instance = it
                }
            }
        }
    }

    val api by lazy {
        app.network.ApiClient.getInstance().createService(ApiService::class.java)
    }

    suspend fun getLikedVideos(): BaseResult<List<VideoBean>?> = api.getLikedVideos()
    suspend fun deleteAccount(): BaseResult<String?> = api.deleteAccount()
    suspend fun getAttentionList(type: String): BaseResult<List<AttentionBean>?> =
        api.getAttentions(type)

    /**
     * Always sends the fixed second argument "9" alongside the caller's flag.
     */
    suspend fun openNotificationTask(open: Int) = api.openTask(open, "9")
}
