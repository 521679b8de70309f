/*
 * Shared single instance that fetches app settings and version information from a lazily built
 * ApiService. It fills in a fallback identifier when no user id is stored.
 */
package app.api

import app.network.api.ApiService
import app.settings.AppConfig
import com.galmenix.video.bean.AppConfigBean
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.VersionBean

class VersionApi {
    companion object {
        @Volatile
        private var instance: VersionApi? = null

        fun getInstance(): VersionApi {
            return instance ?: synchronized(this) {
                instance ?: VersionApi().also {
                    instance = it
                }
            }
        }
    }

    val api by lazy {
        app.network.ApiClient.getInstance().createService(ApiService::class.java)
    }

    suspend fun getAppConfig(): BaseResult<AppConfigBean> = api.initSettings()

    /**
     * A null or blank AppConfig.userId is replaced with the fixed literal "yunge". The !! is only
     * reached after that check found a non-blank value.
     */
    suspend fun getVersion(): BaseResult<VersionBean> {
        return api.getVersion(
            if (AppConfig.userId
                    .isNullOrBlank()
            ) "yunge" else AppConfig.userId!!
        )
    }
}
