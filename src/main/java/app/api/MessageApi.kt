/*
 * Shared single instance, made under double-checked locking, whose only call fetches system
 * notices from a lazily built ApiService.
 */
package app.api

import app.network.api.ApiService
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.MessageBean

class MessageApi {
    companion object {
        @Volatile
        private var instance: MessageApi? = null

        fun getInstance(): MessageApi {
            return instance ?: synchronized(this) {
                instance ?: MessageApi().also {
                    instance = it
                }
            }
        }
    }

    val api by lazy {
        app.network.ApiClient.getInstance().createService(ApiService::class.java)
    }

    /**
     * The list inside BaseResult may be null, so callers must handle a missing list as well as an
     * empty one.
     */
    suspend fun getMessages(): BaseResult<List<MessageBean>?> = api.getSystemNotices()
}
