/*
 * Builds one shared Retrofit instance whose OkHttp client stamps every request with auth, signing
 * and app headers, and hands out API service proxies from it. getInstance() first touches
 * SingletonHolder, whose constructor runs init and stores the Retrofit in the companion, and
 * createService then reads it. On a 401 the same interceptor clears the saved token and web data.
 */
package app.network

import app.activity.CommonUtils
import app.activity.PreferenceDelegate
import app.activity.TokenStore
import app.activity.WebCookieCleaner
import app.settings.AppConfig
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient private constructor() {
    private var token by PreferenceDelegate("token", "")
    private var tokenType by PreferenceDelegate("token_type", "")
    private var umengDeviceToken by PreferenceDelegate("umeng_device_token", "")

    /** The back end's base URL, ending in "/"; read once, when the client is built. */
    private var apiUrl by PreferenceDelegate("api_url", "https://api.app.example/api/")
    /**
     * Each call builds a new client with its own pool, and the log line shows tokenType only as it
     * is at build time.
     */
    fun createOkHttpClient(): OkHttpClient {
        LogUtils.d("Authorization:" + tokenType)
        // The interceptor reads the token properties and AppConfig.channel on every request, so
        // new values apply without rebuilding this client. Connect timeout is 60 s and write
        // timeout is 20 s. The pool keeps up to 8 idle connections for 15 s each.
        return OkHttpClient.Builder() //添加连接超时
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain: Interceptor.Chain ->
                val timestamp = (System.currentTimeMillis() / 1000).toString()
                // Each request gets a fresh 12-character nonce and a timestamp in whole seconds
                // (1234567 ms gives "1234"). The signature is built from only these values and the
                // method name, and all three are also sent as headers.
                val signatureNonce = CommonUtils.randomAlphanumeric(12);
                val signatureMethod = "HMAC-SHA1";
                val signature = CommonUtils.buildSignature(signatureMethod, signatureNonce, timestamp);
                val original = chain.request()
                // addHeader appends rather than replaces, so a header already on the original
                // request is sent twice. Because Accept-Encoding is set explicitly, OkHttp does
                // not add gzip itself.
                val request = original.newBuilder()
                    .addHeader("Authorization", "$tokenType $token")
                    .addHeader("deviceToken", umengDeviceToken)
                    .addHeader("Accept-Encoding", "")
                    .addHeader("Accept", "application/x.myapp.v2+json")
                    .addHeader("Timestamp", timestamp)
                    .addHeader("SignatureNonce", signatureNonce)
                    .addHeader("SignatureMethod", signatureMethod)
                    .addHeader("Signature", signature)
                    .addHeader(
                        "channel",
                        if (AppConfig.channel.isNullOrBlank()) {
                            "yunge"
                        } else {
                            // A null or blank channel falls back to the literal default. AppConfig
                            // starts with an empty channel, so the default is sent until the
                            // channel is set.
                            AppConfig.channel
                        }
                    )//默认yunge渠道
                    .addHeader("sys", "android")
                    .addHeader("version", AppUtils.getAppVersionName())
                    .build()
                val proceed = chain.proceed(request)
                // Nothing is retried: after the token and web data are cleared, the 401 response
                // is still returned to the caller.
                if (proceed.code() == 401) {
                    TokenStore.clearToken()
                    WebCookieCleaner.clearWebData()
                }
                return@addInterceptor proceed.newBuilder()
                    .build()
            }
            .addNetworkInterceptor(HttpLoggingInterceptor()) //写入超时
            .writeTimeout(20, TimeUnit.SECONDS) //设置连接池
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS)) //构建对象
            .build()
    }

    fun <T> createService(clazz: Class<T>): T {
        val service = retrofit.create(clazz)
        return service ?: throw RuntimeException("Api service is null!")
    }

    companion object {
        /**
         * Only the init block sets this, and createService needs an instance, so it always runs
         * after the assignment.
         */
        private lateinit var retrofit: Retrofit
        fun getInstance(): ApiClient = SingletonHolder.apiClient
    }

    private object SingletonHolder {
        val apiClient = ApiClient()
    }

    /**
     * This block must stay below the delegated properties, because Kotlin runs initializers in
     * order and apiUrl must exist before it is read here.
     */
    init {
        retrofit = Retrofit.Builder().client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).baseUrl(apiUrl)
            .build()
    }
}
