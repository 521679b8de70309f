package app.api2

import app.api.ScratchersApi
import base.repository.BaseRepository

/**
 * Each method forwards its arguments to ScratchersApi unchanged and in the same order.
 */
class ScratchersRepo private constructor(private val netWork: ScratchersApi) : BaseRepository() {

    suspend fun getBanners() = netWork.getBanners()

    suspend fun getScratchers() = netWork.getScratchers()

    suspend fun recordScratch(scrolLing: String, scratchUii: String) =
        netWork.recordScratch(scrolLing, scratchUii)

    suspend fun exchangeScratch(scratchUii: String) = netWork.exchangeScratch(scratchUii)

    suspend fun getScratcherDetail(router: String, route: String) =
        netWork.getScratcherDetail(router, route)

    suspend fun getScratcherStatus(scratchUii: String) = netWork.getScratcherStatus(scratchUii)

    suspend fun scratchAward(keyList: String) = netWork.scratchAward(keyList)

    companion object {
        @Volatile
        private var instance: ScratchersRepo? = null

        // Double-checked locking: the netWork from the first call is kept, and any passed later is
        // ignored.
        fun getInstance(netWork: ScratchersApi): ScratchersRepo {
            return instance ?: synchronized(this) {
                instance ?: ScratchersRepo(netWork).also { instance = it }
            }
        }
    }
}
