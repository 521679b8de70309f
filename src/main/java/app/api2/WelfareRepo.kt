package app.api2

import app.api.WelfareApi
import base.repository.BaseRepository

/**
 * The welfare page's calls over app.api.WelfareApi: sign-in days, red packets, activity tasks
 * and task completion, under the names the view models use.
 */
class WelfareRepo private constructor(private val netWork: WelfareApi) : BaseRepository() {

    suspend fun getSignRecords() = netWork.getWelfareSignList()

    /** Signs today in (fuli/sign). */
    suspend fun getSignStatus() = netWork.receiveWelfare()

    /** Doubles today's sign-in reward (fuli/dousign). */
    suspend fun getTaskList() = netWork.submitWelfare()

    suspend fun getRedPackets() = netWork.getWelfareRedList()

    suspend fun openRedPacket(walletId: Int) = netWork.receiveRedReward(walletId)

    suspend fun getWelfareActive() = netWork.getWelfareActive()

    suspend fun claimReward(taskId: Int) = netWork.receiveActiveReward(taskId)

    suspend fun completeTask(taskKey: String, taskId: String) = netWork.reportWelfare(taskKey, taskId)

    companion object {
        @Volatile
        private var instance: WelfareRepo? = null

        fun getInstance(netWork: WelfareApi): WelfareRepo {
            return instance ?: synchronized(this) {
                instance ?: WelfareRepo(netWork).also { instance = it }
            }
        }
    }
}
