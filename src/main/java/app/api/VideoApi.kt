/*
 * Shared single instance whose one call fetches the pullDownVideos feed through a lazily built
 * ApiService.
 */
package app.api

import app.network.api.ApiService

class VideoApi {
    companion object {
        @Volatile
        private var instance: VideoApi? = null

        fun getInstance(): VideoApi {
            return instance ?: synchronized(this) {
                instance ?: VideoApi().also {
                    instance = it
                }
            }
        }
    }

    val api by lazy {
        app.network.ApiClient.getInstance().createService(ApiService::class.java)
    }

    /**
     * Passes type "2" positionally, while CommentApi requests type "1" by name.
     */
    suspend fun getVideoList() = api.pullDownVideos("2")
}
