/*
 * Wraps a VersionApi in one process-wide repository and forwards its two suspend calls unchanged.
 */
package app.api2

import app.api.VersionApi
import base.repository.BaseRepository

/**
 * App settings (setting/init) and the version check, over VersionApi.
 */
class ConfigRepo private constructor(private val netWork: VersionApi) : BaseRepository() {

    suspend fun getAppConfig() = netWork.getAppConfig()

    suspend fun getVersion() = netWork.getVersion()

    companion object {
        @Volatile
        private var instance: ConfigRepo? = null

        // This is double-checked locking, so the first caller's netWork is the one kept; later
        // arguments are ignored.
        fun getInstance(netWork: VersionApi): ConfigRepo {
            return instance ?: synchronized(this) {
                instance ?: ConfigRepo(netWork).also { instance = it }
            }
        }
    }
}
