/*
 * Wraps one lazily created ApiService for welfare features: sign-in, task completion, active and
 * sign-in status, red wallets and reward claims. Each method forwards one suspend call.
 */
package app.api

import app.network.ApiClient
import app.network.api.ApiService

class WelfareApi {

    private val serviceLazy = lazy {
        ApiClient.getInstance().createService(ApiService::class.java)
    }

    val service: ApiService
        get() = serviceLazy.value

    suspend fun submitWelfare() =
        service.signInWelfare()

    /**
     * taskKey and taskId pass through unchanged to completeTask, in that order.
     */
    suspend fun reportWelfare(taskKey: String, taskId: String) =
        service.completeTask(taskKey, taskId)

    suspend fun receiveWelfare() =
        service.getWelfareSignStatus()

    suspend fun getWelfareActive() =
        service.getWelfareActive()

    suspend fun getWelfareRedList() =
        service.getRedWallet()

    /**
     * Takes an Int task id, while reportWelfare takes strings.
     */
    suspend fun receiveActiveReward(taskId: Int) =
        service.receiveWelfare(taskId)

    suspend fun getWelfareSignList() =
        service.getWelfareSignCount()

    suspend fun receiveRedReward(walletId: Int) =
        service.openWallet(walletId)

    companion object {
        @Volatile
        private var instance: WelfareApi? = null

        fun getInstance(): WelfareApi {
            // The argument-free constructor means every caller gets the same instance.
            return instance ?: synchronized(this) {
                instance ?: WelfareApi().also { instance = it }
            }
        }
    }
}
