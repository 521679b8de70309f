/*
 * A repository singleton that forwards withdraw info, progress and detail queries and pea doubling
 * to WithdrawApi.
 */
package app.api2

import app.api.WithdrawApi
import base.repository.BaseRepository

class WithdrawRepo private constructor(private val netWork: WithdrawApi) : BaseRepository() {

    suspend fun fetchWithdrawInfo() = netWork.getWithdrawInfo()

    suspend fun doublePeas(prizeId: String, peasType: String) =
        netWork.doublePeas(prizeId, peasType)

    suspend fun fetchWithdrawProgress() = netWork.getWithdrawProgress()

    /**
     * The detail is fetched by task id through getWithdrawBean.
     */
    suspend fun fetchWithdrawDetail(taskId: String) = netWork.getWithdrawBean(taskId)

    companion object {
        @Volatile
        private var instance: WithdrawRepo? = null

        fun getInstance(netWork: WithdrawApi): WithdrawRepo {
            // Later calls do not use their argument and return the first instance.
            return instance ?: synchronized(this) {
                instance ?: WithdrawRepo(netWork).also { instance = it }
            }
        }
    }
}
