/*
 * Shared single instance that forwards scratch-card requests to a lazily built ApiService,
 * covering banners, the card list, detail, pea collection, assisted withdrawal, help scratching
 * and cash awards. Every method is a suspend pass-through. List and String payloads are nullable,
 * while detail and award payloads are declared non-null.
 */
package app.api

import app.network.api.ApiService
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.ScratchersAwardBean
import com.galmenix.video.bean.ScratchersBannerBean
import com.galmenix.video.bean.ScratchersBean
import com.galmenix.video.bean.ScratchersDetailBean

class ScratchersApi {
    companion object {
        @Volatile
        private var instance: ScratchersApi? = null

        fun getInstance(): ScratchersApi {
            return instance ?: synchronized(this) {
                instance ?: ScratchersApi().also {
                    instance = it
                }
            }
        }
    }

    val api by lazy {
        app.network.ApiClient.getInstance().createService(ApiService::class.java)
    }

    suspend fun getBanners(): BaseResult<List<ScratchersBannerBean>?> = api.getScratchersBanners()

    suspend fun getScratchers(): BaseResult<List<ScratchersBean>?> = api.getScratchers()

    /**
     * isHelp travels as a string flag and is passed untouched to getScratchersDetail.
     */
    suspend fun getScratcherDetail(id: String, isHelp: String): BaseResult<ScratchersDetailBean> =
        api.getScratchersDetail(id, isHelp)

    suspend fun collectPeas(id: String): BaseResult<String?> = api.collectPeas(id)

    suspend fun assistWithdraw(cardId: String, helpCode: String): BaseResult<String?> =
        api.assistWithdraw(cardId, helpCode)

    /**
     * Named scratchAward here, but it calls the service's getCashReward with the card id.
     */
    suspend fun scratchAward(cardId: String): BaseResult<ScratchersAwardBean> = api.getCashReward(cardId)
    suspend fun helpScratch(helpCode: String): BaseResult<String?> = api.helpScratch(helpCode)
}
