/*
 * Keeps one shared ApiService, created on first use, and forwards review, reward-doubling, sign-in
 * doubling and image upload calls to it. Callers get the single instance through getInstance.
 */
package app.api

import app.network.ApiClient
import app.network.api.ApiService
import com.galmenix.video.bean.BaseResult
import com.galmenix.video.bean.ImageBean
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommonApi {

    /**
     * Kotlin's default lazy is synchronized, so the service is created once, on the first read of
     * service, not when CommonApi is built.
     */
    private val serviceLazy = lazy {
        ApiClient.getInstance().createService(ApiService::class.java)
    }

    val service: ApiService
        get() = serviceLazy.value

    // 通用接口
    suspend fun submitReview(audit: String, authDef: String) =
        service.submitReview(audit, authDef)

    suspend fun doubleTaskReward(doubleTask: String) =
        service.doubleTaskReward(doubleTask)

    suspend fun doubleSignIn() =
        service.doubleSignIn()

    // 将本地图片文件包装成 multipart 表单字段上传
    suspend fun uploadUpshot(path: String): BaseResult<ImageBean?> {
        val file = File(path)
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The file goes under the form field image, with the path's last segment as filename:
        // /sdcard/pics/shot.png is sent as shot.png.
        val filePart = MultipartBody.Part.createFormData("image", file.name, body)
        return service.uploadUpshot(filePart)
    }

    companion object {
        @Volatile
        private var instance: CommonApi? = null

        fun getInstance(): CommonApi {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            return instance ?: synchronized(this) {
                instance ?: CommonApi().also { instance = it }
            }
        }
    }
}
