/*
 * Forwards user profile, login, account and avatar upload calls to one lazily created ApiService.
 * The phone and third-party logins also send a device token read from a preference-backed
 * property. There is a single instance from getInstance, so every caller shares the service and
 * that token property.
 */
package app.api

import app.activity.PreferenceDelegate
import app.network.ApiClient
import app.network.api.ApiService
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.ImageBean
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserApi {

    /**
     * Runs on the first read of service, not at construction, and later reads return the same
     * object.
     */
    private val serviceLazy = lazy {
        ApiClient.getInstance().createService(ApiService::class.java)
    }

    val service: ApiService
        get() = serviceLazy.value

    // 获取 umeng device token
    var umengDeviceToken: String by PreferenceDelegate(
        "umeng_device_token",
        ""
    )

    // 用户相关接口
    suspend fun getUserInfo(id: String) =
        service.getUserInfo(id)

    suspend fun getMyInfo() =
        service.getMyInfo()

    suspend fun getInviteStatus() =
        service.getInviteStatus()

    suspend fun getLikedWorks(userId: String, type: String) =
        service.getLikedWorks(userId, type)

    suspend fun getBlacklist() =
        service.getBlacklist()

    // 登录相关
    suspend fun loginWithPhone(phone: String, code: String) =
        service.loginWithPhone("phone", phone, code, umengDeviceToken)

    /**
     * Unlike the phone and third-party logins, this call sends no device token.
     */
    suspend fun loginWithOneClick(token: String, opToken: String, operator: String) =
        service.loginWithOneClick(token, opToken, operator)

    suspend fun loginWithThirdParty(
        type: String,
        openid: String,
        unionid: String,
        nickname: String,
        avatar: String
    ) = service.loginWithThirdParty(type, openid, unionid, nickname, avatar, umengDeviceToken)

    // 账号相关
    suspend fun bindPhone(phone: String, code: String) =
        service.bindPhone(phone, code)

    suspend fun blockUser(blackId: String, type: Int, desc: String) =
        service.blockUser(blackId, type, desc)

    suspend fun updateUserInfo(type: String, value: String) =
        service.updateUserInfo(type, value)

    suspend fun submitVerifyCode(phone: String, verifyCode: String) =
        service.sendCode(phone)

    // 将本地图片文件包装成 multipart 表单字段上传
    suspend fun uploadAvatar(path: String): BaseResult<ImageBean?> {
        val file = File(path)
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // This builds the same multipart form as the other image uploads, with field image and the
        // filename taken from the path's last segment.
        val filePart = MultipartBody.Part.createFormData("image", file.name, body)
        return service.uploadAvatar(filePart)
    }

    companion object {
        @Volatile
        private var instance: UserApi? = null

        fun getInstance(): UserApi {
            // Double-checked locking: the read outside the lock serves the common case, the second
            // check inside it stops a second instance, and @Volatile makes the published instance
            // visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: UserApi().also { instance = it }
            }
        }
    }
}
