package app.api2

import app.api.VersionApi
import base.repository.BaseRepository

/**
 * App settings (setting/init) and the version check, over VersionApi.
 */
class ConfigApi private constructor(private val netWork: VersionApi) : BaseRepository() {

    suspend fun getAppConfig() = netWork.getAppConfig()

    suspend fun getVersion() = netWork.getVersion()

    companion object {
        @Volatile
        private var instance: ConfigApi? = null

        fun getInstance(netWork: VersionApi): ConfigApi {
            return instance ?: synchronized(this) {
                instance ?: ConfigApi(netWork).also { instance = it }
            }
        }
    }
}
