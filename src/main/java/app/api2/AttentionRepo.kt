/*
 * A repository singleton that forwards attention list, liked video, account deletion and
 * notification task calls to one AttentionApi.
 */
package app.api2

import app.api.AttentionApi
import base.repository.BaseRepository

class AttentionRepo private constructor(private val netWork: AttentionApi) : BaseRepository() {

    suspend fun fetchAttentionList(pageType: String) = netWork.getAttentionList(pageType)

    suspend fun fetchLikedVideos() = netWork.getLikedVideos()

    suspend fun deleteAccount() = netWork.deleteAccount()

    suspend fun openNotificationTask(open: Int) = netWork.openNotificationTask(open)

    companion object {
        @Volatile
        private var instance: AttentionRepo? = null

        // Only the first call's api is kept; every later call, with any argument, gets that same
        // repo.
        fun getInstance(netWork: AttentionApi): AttentionRepo {
            return instance ?: synchronized(this) {
                instance ?: AttentionRepo(netWork).also { instance = it }
            }
        }
    }
}
