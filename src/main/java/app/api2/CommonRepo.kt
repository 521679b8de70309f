package app.api2

import app.api.CommonApi
import base.repository.BaseRepository

/**
 * The task page's calls over app.api.CommonApi: sign-in doubling, screenshot upload, app-store
 * review and task doubling, under the names TaskViewModel uses.
 */
class CommonRepo private constructor(private val netWork: CommonApi) : BaseRepository() {

    suspend fun doubleSignIn() = netWork.doubleSignIn()

    suspend fun uploadUpshot(path: String) = netWork.uploadUpshot(path)

    suspend fun submitReview(market: String, imageUrl: String) = netWork.submitReview(market, imageUrl)

    suspend fun doubleTaskReward(taskId: String) = netWork.doubleTaskReward(taskId)

    companion object {
        @Volatile
        private var instance: CommonRepo? = null

        fun getInstance(netWork: CommonApi): CommonRepo {
            return instance ?: synchronized(this) {
                instance ?: CommonRepo(netWork).also { instance = it }
            }
        }
    }
}
