package app.api2

import app.api.ScratchersApi
import base.repository.BaseRepository

/**
 * Each method forwards its arguments to ScratchersApi unchanged and in the same order.
 */
class ScratchersRepo private constructor(private val netWork: ScratchersApi) : BaseRepository() {

    suspend fun fetchBanners() = netWork.getBanners()

    suspend fun fetchList() = netWork.getScratchers()

    suspend fun fetchTextByPair(scrolLing: String, scratchUii: String) =
        netWork.recordScratch(scrolLing, scratchUii)

    suspend fun fetchTextByKeyAlt(scratchUii: String) = netWork.exchangeScratch(scratchUii)

    suspend fun fetchDetail(router: String, route: String) =
        netWork.getScratcherDetail(router, route)

    suspend fun claimPeas(scratchUii: String) = netWork.getScratcherStatus(scratchUii)

    suspend fun drawAward(keyList: String) = netWork.scratchAward(keyList)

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
