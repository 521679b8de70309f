/*
 * Shared single instance that forwards account binding to an ApiService, which the network-layer
 * client builds on first use of api.
 */
package app.api

import app.network.api.ApiService

class ApiClient {
    companion object {
        @Volatile
        private var instance: ApiClient? = null

        fun getInstance(): ApiClient {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: ApiClient().also {
                    instance = it
                }
            }
        }
    }

    val api by lazy { app.network.ApiClient.getInstance().createService(ApiService::class.java) }
    suspend fun bindAccount(bindType: String, bindParam: String, openid: String, unionid: String) =
        api.bindAccount(
            bindType, bindParam, openid, unionid
        )
}
