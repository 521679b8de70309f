package app.api2

import app.api.AccountApi
import base.repository.BaseRepository

class AccountRepo private constructor(private val netWork: AccountApi) : BaseRepository() {

    suspend fun submit(
        videoPost: String,
        mapKei: String,
        logSourceVii: String,
        workFontvv: String
    ) = netWork.submit(videoPost, mapKei, logSourceVii, workFontvv)

    companion object {
        @Volatile
        private var instance: AccountRepo? = null

        // Only the first call's netWork is kept; later calls return that repo and ignore their
        // argument.
        fun getInstance(netWork: AccountApi): AccountRepo {
            return instance ?: synchronized(this) {
                instance ?: AccountRepo(netWork).also { instance = it }
            }
        }
    }
}
