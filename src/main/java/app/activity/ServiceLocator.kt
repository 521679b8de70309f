package app.activity

import app.api.ApiClient
import app.api.ScratchersApi
import app.api.VersionApi
import app.api.WithdrawApi
import app.api.CommentApi
import app.api.VideoApi
import app.api.MessageApi
import app.api.AttentionApi

import app.api2.AccountRepo
import app.api2.WithdrawRepo
import app.api2.CommentRepo
import app.api2.HistoryRepo
import app.api2.MessageRepo
import app.api2.AttentionRepo
import app.api2.ScratchersRepo
import app.api2.ConfigApi
import app.api2.CommonApi
import app.api2.UserApi
import app.api2.WelfareApi

/**
 * Each getter returns the result of getInstance for the repo or api class named in its return
 * type.
 */
object ServiceLocator {

    fun getAccountRepo(): AccountRepo {
        // AccountRepo is built on ApiClient rather than on a dedicated api object.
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

    fun getConfigApi(): ConfigApi {
        return ConfigApi.getInstance(
            VersionApi.getInstance(),
        )
    }

    fun getCommonApi(): CommonApi {
        // The fully qualified app.api name is needed because app.api2.CommonApi is imported under
        // the same simple name. UserApi and WelfareApi below work the same way.
        return CommonApi.getInstance(app.api.CommonApi.getInstance(),)
    }

    fun getUserApi(): UserApi {
        return UserApi.getInstance(app.api.UserApi.getInstance())
    }

    fun getWelfareApi(): WelfareApi {
        return WelfareApi.getInstance(app.api.WelfareApi.getInstance(),)
    }
}
