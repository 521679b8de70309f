/*
 * Holds one process-wide UserRepo around a UserApi and forwards each suspend call to it. The view
 * models call the repository's names, which do not always match the API method they reach.
 */
package app.api2

import app.api.UserApi
import base.repository.BaseRepository

/**
 * The user calls over app.api.UserApi, under the names the view models use: logins, the SMS
 * code, phone binding, profile, blacklist, banners and the avatar upload.
 */
class UserRepo private constructor(private val netWork: UserApi) : BaseRepository() {

    /** Binds the phone number to the logged-in account. */
    suspend fun bindPhone(phone: String, code: String) = netWork.bindPhone(phone, code)

    suspend fun loginWithPhone(phone: String, code: String) = netWork.loginWithPhone(phone, code)

    suspend fun loginWithOneClick(token: String, opToken: String, operator: String) =
        netWork.loginWithOneClick(token, opToken, operator)

    suspend fun loginWithThirdParty(type: String, openid: String, unionid: String, nickname: String, avatar: String) =
        netWork.loginWithThirdParty(type, openid, unionid, nickname, avatar)

    /**
     * Unlike the other calls, this one goes through the API's service property instead of a
     * UserApi method.
     */
    suspend fun sendCode(phone: String) = netWork.service.sendCode(phone)

    suspend fun getCurrentUser() = netWork.getMyInfo()

    /**
     * Sends the same request as getCurrentUser, since both forward to getMyInfo.
     */
    suspend fun currentUser() = netWork.getMyInfo()

    suspend fun getUserInfo(userId: String) = netWork.getUserInfo(userId)

    /**
     * Reaches getLikedWorks, passing userId and type through unchanged.
     */
    suspend fun getVideos(userId: String, type: String) = netWork.getLikedWorks(userId, type)

    /**
     * Returns whatever getInviteStatus returns; no banner-specific request is made.
     */
    suspend fun getBanners() = netWork.getInviteStatus()

    suspend fun getBlackList() = netWork.getBlacklist()

    suspend fun blockUser(userId: String, type: Int, desc: String) = netWork.blockUser(userId, type, desc)

    suspend fun updateUserInfo(field: String, value: String) = netWork.updateUserInfo(field, value)

    suspend fun uploadAvatar(path: String) = netWork.uploadAvatar(path)

    companion object {
        @Volatile
        private var instance: UserRepo? = null

        // The instance is built once under the companion's lock. A later call with a different
        // UserApi still gets the first repository.
        fun getInstance(netWork: UserApi): UserRepo {
            return instance ?: synchronized(this) {
                instance ?: UserRepo(netWork).also { instance = it }
            }
        }
    }
}
