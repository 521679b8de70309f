/*
 * Drives the app's ApiClient and repositories against the BackendServer that AppRun holds; before
 * each test its URL is written into the app's preferences. login checks that a wrong code is
 * refused, then stores the token in TokenStore as the login screen would.
 */
package app.network

import app.activity.ServiceLocator
import app.activity.TokenStore
import app.testing.AppRun
import app.settings.AppConfig
import kotlinx.coroutines.runBlocking
import network.error.ExceptionMapper
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private val server get() = AppRun.server

    @Before
    fun pointAtStandIn() = AppRun.prepare()

    private fun login(phone: String): String = runBlocking {
        val users = ServiceLocator.getUserRepo()
        assertTrue(users.sendCode(phone).isSuccess())
        // Prefixing x to the code the server last sent makes a code that cannot match, so this
        // login must fail with the server's message.
        val refused = users.loginWithPhone(phone, "x" + server.lastCode(phone))
        assertFalse(refused.isSuccess())
        assertEquals("验证码错误", refused.message)
        val token = users.loginWithPhone(phone, server.lastCode(phone)!!).data
        TokenStore.token = token.token
        TokenStore.tokenType = token.token_type
        token.token
    }

    @Test
    fun requestIsSignedWithOneTimestampAndNonceAndA401ClearsTheToken() {
        val token = login("13800000001")
        var sent: Request? = null
        // A network interceptor added to the app's client runs after its application interceptors,
        // so it sees the request with every header the client adds.
        val client = ApiClient.getInstance().createOkHttpClient().newBuilder()
            .addNetworkInterceptor { chain -> sent = chain.request(); chain.proceed(chain.request()) }.build()
        val answer = client.newCall(Request.Builder().url(server.baseUrl() + "me/info").post(okhttp3.RequestBody.create(null, "")).build()).execute()
        assertEquals(200, answer.code())
        val request = sent!!
        assertEquals("Bearer $token", request.header("Authorization"))
        assertEquals("yunge", request.header("channel"))
        assertTrue(request.header("SignatureNonce")!!.matches(Regex("[A-Za-z0-9]{12}")))
        // Timestamp is in seconds and must lie within 5 s of the current time.
        assertTrue(Math.abs(request.header("Timestamp")!!.toLong() - System.currentTimeMillis() / 1000) < 5)
        // The signature covers SignatureMethod, the nonce and the timestamp in that order,
        // computed with the server's own sign function.
        assertEquals(
            BackendServer.sign("SignatureMethod=HMAC-SHA1&SignatureNonce=${request.header("SignatureNonce")}&Timestamp=${request.header("Timestamp")}"),
            request.header("Signature")
        )

        // A token the server does not know makes getCurrentUser throw. Mapping the error keeps
        // HTTP 401 as its code, and the client must then clear both stored token fields.
        TokenStore.token = "stale"
        try {
            runBlocking { ServiceLocator.getUserRepo().getCurrentUser() }
            fail("a stale token must be refused")
        } catch (e: Exception) {
            assertEquals(401, ExceptionMapper.getInstance().map(e).code)
        }
        assertEquals("", TokenStore.token)
        assertEquals("", TokenStore.tokenType)
    }

    /**
     * The first toggle follows and the second unfollows; in between, the server reports one
     * followed user, and an unknown id 999 is refused.
     */
    @Test
    fun followGoesThroughTheRepositoryAndTheServerKeepsIt() = runBlocking {
        login("13800000002")
        val follows = ServiceLocator.getCommentRepo()
        assertEquals("关注成功", follows.toggleFollow("2").message)
        assertEquals("1", ServiceLocator.getUserRepo().getCurrentUser().data.guan_amount)
        assertEquals("取消关注", follows.toggleFollow("2").message)
        val refused = follows.toggleFollow("999")
        assertFalse(refused.isSuccess())
        assertEquals("用户不存在", refused.message)
    }
}
