/*
 * Performs one track upload over HttpsURLConnection and wraps the outcome in a TrackResponse.
 * execute2 first installs a process-wide default SSL socket factory, then builds the URL, opens
 * the connection, applies headers, connects and, for POST, streams the body. Any exception becomes
 * a 400-coded response carrying the exception message, so execute2 returns a TrackResponse instead
 * of throwing. The lateinit connection is assigned inside execute2, so applyHeaders works only
 * after that assignment.
 */
package app.track.upload2

import android.net.SSLSessionCache
import app.context.AppContext
import app.net.logger
import app.net.ssl.SslHelper
import app.track.upload2.data.TrackRequest
import app.track.upload2.data.TrackResponse
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

internal class HttpsUploadRequest(
    start1: Long,
    trackRequest: TrackRequest
) : BaseUploadRequest(start1, trackRequest) {
    /**
     * Assigned only in execute2; applyHeaders and the response reads need it set first.
     */
    private lateinit var connection: HttpsURLConnection

    override fun execute2(): TrackResponse {
        try {
            initSsl()
            val url = buildUrl()
            val method = trackRequest.method()
            val isPost = method == "POST"
            connection = (url.openConnection() as HttpsURLConnection).also {
                it.requestMethod = method
            }.apply {
                if (isPost) {
                    // outputStream
                    doOutput = true
                    // inputStream
                    doInput = true
                }
            }
            applyHeaders()
            logger.i("RequestNet_HttpConnection", "requestUrl=[$url]")
            // Request properties must be set before connect(), and the sign header goes only on a
            // POST that has a body.
            if (isPost && trackRequest.body() != null) {
                connection.setRequestProperty("sign", trackRequest.sign())
            }
            connection.connect()
            if (isPost) {
                trackRequest.body()?.let {
                    DataOutputStream(connection.outputStream).apply {
                        write(it)
                        flush()
                        close()
                    }
                }
            }

            // A non-200 status reads errorStream so the server's error body is still captured.
            val inputStream = if (connection.responseCode == HttpsURLConnection.HTTP_OK)
                connection.inputStream
            else
                connection.errorStream

            // a failed read leaves the body empty instead of failing the request
            var responseBody: ByteArray? = null
            runCatching {
                inputStream.use {
                    responseBody = it.readBytes()
                }
            }.getOrNull()

            return TrackResponse(
                connection.responseCode,
                connection.responseMessage,
                connection.headerFields.filter {
                    // HttpURLConnection reports the status line under a null key, so that entry
                    // and any empty value lists are dropped; multiple values are joined with ", ",
                    // so [a, b] becomes "a, b".
                    it.key != null && !it.value.isNullOrEmpty()
                }.map {
                    it.key!! to it.value.joinToString()
                }.toMap().toMutableMap(),
                responseBody ?: byteArrayOf(),
                connection.contentLength.toLong(),
                trackRequest.extras()
            )

        } catch (e: Exception) {
            logger.d(
                "TAPHTTP_DEFAULT_NetworkAdapter",
                "Request error $e, url = ${trackRequest.url()}"
            )

            return TrackResponse(
                HttpURLConnection.HTTP_BAD_REQUEST,
                e.message ?: "",
                LinkedHashMap(),
                byteArrayOf(),
                0,
                trackRequest.extras()
            )
        }

    }

    fun applyHeaders() {
        trackRequest.headers().forEach {
            connection.setRequestProperty(it.key, it.value)
        }
    }

    /**
     * Replaces the default socket factory for every HttpsURLConnection in the process, using a
     * plain TLS context when SslHelper gives no trust manager or no factory.
     */
    fun initSsl() {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, null, null)
        val trustManager = SslHelper.trustManager()
        HttpsURLConnection.setDefaultSSLSocketFactory(
            if (trustManager != null) {
                SslHelper.socketFactory(trustManager, sslSessionCache)
                    ?: sslContext.socketFactory
            } else sslContext.socketFactory
        )
    }

    /**
     * A new cache backed by the app-private track_sslcache directory is built on every read, and
     * any failure yields null.
     */
    val sslSessionCache: SSLSessionCache?
        get() = try {
            SSLSessionCache(AppContext.instance.context().getDir("track_sslcache", 0))
        } catch (u: Throwable) {
            null
        }
}
