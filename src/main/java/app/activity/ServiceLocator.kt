/*
 * Supplies repositories to callers by pairing each repo with the API object it is built on. Every
 * getter first calls getInstance on an API class and passes the result to the repo's own
 * getInstance. The object has no fields, so it caches nothing itself. Whether repeated calls
 * return the same repo or API instance depends entirely on those getInstance methods.
 */
package app.activity

import app.api.ApiClient
import app.api.ScratchersApi
import app.api.VersionApi
import app.api.WithdrawApi
import app.api.CommentApi
import app.api.VideoApi
import app.api.MessageApi
import app.api.AttentionApi
import app.api.CommonApi
import app.api.UserApi
import app.api.WelfareApi

import app.api2.AccountRepo
import app.api2.WithdrawRepo
import app.api2.CommentRepo
import app.api2.HistoryRepo
import app.api2.MessageRepo
import app.api2.AttentionRepo
import app.api2.ScratchersRepo
import app.api2.ConfigRepo
import app.api2.CommonRepo
import app.api2.UserRepo
import app.api2.WelfareRepo

/**
 * Each getter returns the result of getInstance for the repo or api class named in its return
 * type.
 */
object ServiceLocator {

    /**
     * AccountRepo is the only repo here built on the general ApiClient rather than on a dedicated
     * *Api class.
     */
    fun getAccountRepo(): AccountRepo {
        return AccountRepo.getInstance(
            ApiClient.getInstance(),
        )
    }

    fun getWithdrawRepo(): WithdrawRepo {
        return WithdrawRepo.getInstance(
            WithdrawApi.getInstance(),
        )
    }

    fun getCommentRepo(): CommentRepo {
        return CommentRepo.getInstance(
            CommentApi.getInstance(),
        )
    }

    /**
     * History data comes from VideoApi, not from an API named after history.
     */
    fun getHistoryRepo(): HistoryRepo {
        return HistoryRepo.getInstance(
            VideoApi.getInstance()
        )
    }

    fun getMessageRepo(): MessageRepo {
        return MessageRepo.getInstance(
            MessageApi.getInstance()
        )
    }

    fun getAttentionRepo(): AttentionRepo {
        return AttentionRepo.getInstance(
            AttentionApi.getInstance()
        )
    }

    fun getScratchersRepo(): ScratchersRepo {
        return ScratchersRepo.getInstance(
            ScratchersApi.getInstance()
        )
    }

    /**
     * Configuration is built on VersionApi rather than on an API named after config.
     */
    fun getConfigRepo(): ConfigRepo {
        return ConfigRepo.getInstance(
            VersionApi.getInstance(),
        )
    }

    fun getCommonRepo(): CommonRepo {
        return CommonRepo.getInstance(CommonApi.getInstance(),)
    }

    fun getUserRepo(): UserRepo {
        return UserRepo.getInstance(UserApi.getInstance())
    }

    fun getWelfareRepo(): WelfareRepo {
        return WelfareRepo.getInstance(WelfareApi.getInstance(),)
    }
}
