package com.telmemex.cpe.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import cpecloud.CpeCloudServer
import crypto.client.CryptoClient
import crypto.config.CryptoConfig
import crypto.config.CryptoItem
import crypto.config.KeyType
import crypto.config.ProtocolPattern
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Base64

/**
 * The encrypted cloud envelope: EciesUtils with the crypto SDK's scene key, against the cloud
 * stand-in that holds the server's private key.
 */
@RunWith(RobolectricTestRunner::class)
class EciesUtilsTest {
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        // The app's start has read its settings; the crypto SDK is set up as after the agreement.
        val item = CryptoItem().apply {
            name = "cpe-cloud-interactive-scene-1"
            keyType = KeyType.EC
            cipher = ProtocolPattern.AES_GCM_NOPADDING_256
            isAutoRefresh = true
            expireSeconds = 86400
        }
        // Runs before every test, so the crypto SDK holds this scene's configuration before any
        // EciesUtils call in the test.
        CryptoClient.init(
            CryptoConfig.Builder(RuntimeEnvironment.getApplication()).setUuid("test-device")
                .setItems(listOf(item)).setBizId(MyConfiguration.bizId).build()
        )
        CpeCloudServer.reset()
        CpeCloudServer.start(MyConfiguration.baseUrl)
    }

    @After
    fun tearDown() = CpeCloudServer.stop()

    /**
     * Posts body as JSON to baseUrl plus path. The cipherInfo and bearer Authorization headers are
     * added only when given, and the reply is parsed with fastjson and closed by use.
     */
    private fun call(path: String, body: String, cipherInfo: String? = null, token: String? = null): JSONObject {
        val request = Request.Builder().url(MyConfiguration.baseUrl + path)
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
        cipherInfo?.let { request.header("cipherInfo", it) }
        token?.let { request.header("Authorization", "bearer $it") }
        http.newCall(request.build()).execute().use { return JSON.parseObject(it.body()!!.string()) }
    }

    /**
     * Changes only the lowest bit of the first decoded byte: 0x41 becomes 0x40, 0x40 becomes 0x41.
     * The length stays the same, so only the content differs; an empty string would fail at index
     * 0.
     */
    private fun flipFirstByte(base64: String): String {
        val bytes = Base64.getDecoder().decode(base64)
        bytes[0] = (bytes[0].toInt() xor 1).toByte()
        return Base64.getEncoder().encodeToString(bytes)
    }

    @Test
    fun roundTripThroughTheCloud() {
        // The login is posted as plain JSON, with no envelope or token.
        val login = call("login?grant_type=app", """{"principal":"ACME&user-1"}""")
        val token = login.getJSONObject("data").getString("access_token")
        val request = """{"deviceId":"CPE-0042"}"""

        val bound = call("user/cpe-bind", EciesUtils.encrypt(request), EciesUtils.getHeader(), token)

        assertEquals(0, bound.getIntValue("code"))
        assertEquals(request, CpeCloudServer.lastRequest("user/cpe-bind"))
        val list = call("user/device-list", EciesUtils.encrypt("{}"), EciesUtils.getHeader(), token)
        val plain = EciesUtils.decrypt(list.getString("data"))
        val record = JSON.parseObject(plain).getJSONArray("records").getJSONObject(0)
        assertEquals("CPE-0042", record.getString("deviceId"))
    }

    @Test
    fun tamperedMessagesAreRefused() {
        val reply = call("api/app/version/newest", EciesUtils.encrypt("{}"), EciesUtils.getHeader())
        val data = reply.getJSONObject("data")
        // The untouched reply decrypts first, so the null after the flip can only come from the
        // flipped bit.
        assertNotNull(EciesUtils.decrypt(data.toJSONString()))

        data["cipher"] = flipFirstByte(data.getString("cipher"))
        assertNull(EciesUtils.decrypt(data.toJSONString()))

        // Tampers with the request direction: the bit is flipped in the body's cipherInfo, and the
        // server must answer BAD_ENVELOPE.
        val body = JSON.parseObject(EciesUtils.encrypt("{}"))
        val info = body.getJSONObject("cipherInfo")
        info["cipher"] = flipFirstByte(info.getString("cipher"))
        val refused = call("api/app/version/newest", body.toJSONString(), EciesUtils.getHeader())
        assertEquals(CpeCloudServer.BAD_ENVELOPE, refused.getIntValue("code"))
    }
}
