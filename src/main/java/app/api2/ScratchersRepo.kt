/*
 * A repository singleton that forwards scratch card calls to ScratchersApi: banners, the card
 * list, card detail, assisted withdrawal, help scratching, pea collection and award drawing.
 */
package app.api2

import app.api.ScratchersApi
import base.repository.BaseRepository

class ScratchersRepo private constructor(private val netWork: ScratchersApi) : BaseRepository() {

    suspend fun fetchBanners() = netWork.getBanners()

    suspend fun fetchList() = netWork.getScratchers()

    suspend fun assistWithdraw(cardId: String, helpCode: String) =
        netWork.assistWithdraw(cardId, helpCode)

    suspend fun helpScratch(helpCode: String) = netWork.helpScratch(helpCode)

    /**
     * isHelp is a String passed straight through with the card id.
     */
    suspend fun fetchDetail(id: String, isHelp: String) =
        netWork.getScratcherDetail(id, isHelp)

    suspend fun claimPeas(id: String) = netWork.collectPeas(id)

    suspend fun drawAward(cardId: String) = netWork.scratchAward(cardId)

    companion object {
        @Volatile
        private var instance: ScratchersRepo? = null

        fun getInstance(netWork: ScratchersApi): ScratchersRepo {
            // Only the first call builds the repo; the api passed on later calls is not used.
            return instance ?: synchronized(this) {
                instance ?: ScratchersRepo(netWork).also { instance = it }
            }
        }
    }
}
