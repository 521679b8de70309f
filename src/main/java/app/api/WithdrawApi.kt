/*
 * Shared single instance that forwards withdrawal info, progress, pea doubling and per-task
 * withdrawal requests to a lazily built ApiService. Each method is a suspend pass-through that
 * returns the service's BaseResult unchanged.
 */
package app.api

import app.network.api.ApiService
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.WithdrawRecordBean
import com.galmenix.video.bean.WithdrawInfoBean
import com.galmenix.video.bean.WithdrawProgressBean

class WithdrawApi {
    companion object {
        @Volatile
        private var instance: WithdrawApi? = null

        fun getInstance(): WithdrawApi {
            return instance ?: synchronized(this) {
                instance ?: WithdrawApi().also {
                    instance = it
                }
            }
        }
    }

    val api by lazy {
        app.network.ApiClient.getInstance().createService(ApiService::class.java)
    }

    suspend fun getWithdrawInfo(): BaseResult<WithdrawInfoBean> = api.getWithdrawInfo()

    /**
     * prizeId and peasType are forwarded in that order as strings.
     */
    suspend fun doublePeas(prizeId: String, peasType: String): BaseResult<String?> =
        api.doublePeas(prizeId, peasType)

    suspend fun getWithdrawProgress(): BaseResult<WithdrawProgressBean?> = api.getWithdrawProgress()

    /**
     * Despite its name, this calls commonWithdraw with the task id and returns its possibly null
     * record.
     */
    suspend fun getWithdrawBean(taskId: String): BaseResult<WithdrawRecordBean?> = api.commonWithdraw(taskId)
}
