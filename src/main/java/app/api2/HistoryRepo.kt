/*
 * A repository singleton whose only call fetches history videos through VideoApi.getVideoList.
 */
package app.api2

import app.api.VideoApi
import base.repository.BaseRepository

class HistoryRepo private constructor(private val netWork: VideoApi) : BaseRepository() {

    suspend fun fetchHistoryVideos() = netWork.getVideoList()

    companion object {
        @Volatile
        private var instance: HistoryRepo? = null

        fun getInstance(netWork: VideoApi): HistoryRepo {
            // Later calls return the first instance and do not use their argument.
            return instance ?: synchronized(this) {
                instance ?: HistoryRepo(netWork).also { instance = it }
            }
        }
    }
}
