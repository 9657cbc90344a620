/*
 * Performs one track upload through a shared OkHttpClient and converts the result into a
 * TrackResponse. execute2 builds the URL, adds the request headers plus the sign header, sets GET
 * or POST on the builder and runs the call synchronously. The client is created once in the
 * companion object, with custom TLS when SslHelper supplies a trust manager, a custom DNS only
 * when both optional DNS classes load, 10-second timeouts and a TrackInterceptor. Any exception
 * becomes a 400-coded response carrying the exception message.
 */
package app.track.upload2

import android.net.SSLSessionCache
import app.context.AppContext
import app.net.intercept.TrackInterceptor
import app.net.logger
import app.net.ssl.SslHelper
import app.track.upload2.data.TrackRequest
import app.track.upload2.data.TrackResponse
import com.heytap.httpdns.webkit.extension.api.HttpDnsNearX
import com.heytap.taphttp.env.SnakeHost
import com.oplus.nearx.track.internal.upload.net.OkHttpDns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

internal class OkHttpUploadRequest(
    start1: Long, trackRequest: TrackRequest
) : BaseUploadRequest(start1, trackRequest) {

    @Suppress("DEPRECATION")
    override fun execute2(): TrackResponse {
        try {
            val httpUrl = buildUrl()
            logger.i("RequestNet_OKHttp", "requestUrl=[$httpUrl]")
            applyHeaders()
            val method = trackRequest.method()
            val isPost = method == "POST"
            headerBuilder.url(httpUrl).apply {
                if (isPost) {
                    trackRequest.body()?.let {
                        @Suppress("DEPRECATION")
                        post(RequestBody.create(null, it))
                    }
                } else {
                    get()
                }
            }

            val response = client.newCall(headerBuilder.build()).execute()
            // bytes() reads the whole body into memory; a missing body leaves both values null,
            // which become an empty array and 0 below.
            val bytes = response.body()?.bytes()
            val responseBodyLength = response.body()?.contentLength()
            return TrackResponse(
                response.code(),
                response.message(),
                response.headers().toMultimap().filter {
                    // Entries with empty value lists are dropped and multiple values are joined
                    // with ", ".
                    !it.value.isNullOrEmpty()
                }.map {
                    it.key to it.value.joinToString()
                }.toMap().toMutableMap(),
                bytes ?: byteArrayOf(),
                responseBodyLength ?: 0,
                trackRequest.extras()
            )
        } catch (e: Exception) {
            logger.d("OkHttpClientNetwork", "Request error $e, url = ${trackRequest.url()}")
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

    /**
     * Holds this instance's headers, URL and method; applyHeaders and execute2 both write to it
     * before build().
     */
    private val headerBuilder = Request.Builder()

    fun applyHeaders() {
        trackRequest.headers().forEach {
            headerBuilder.addHeader(it.key, it.value)
        }
        // The sign header is always added, with an empty value when sign() returns null.
        headerBuilder.addHeader("sign", trackRequest.sign() ?: "")
    }

    companion object {
        /**
         * Referencing the class throws when the library is absent at runtime, and catching
         * Throwable turns that into false instead of a crash.
         */
        private var httpDnsAvailable = try {
            HttpDnsNearX::class.java
            true
        } catch (e: Throwable) {
            false
        }
        private var snakeHostAvailable = try {
            SnakeHost.HOST_RLS
            true
        } catch (e: Throwable) {
            false
        }

        /**
         * Declared after the two availability flags so they are already initialized when
         * buildClient reads them; this one client serves every request.
         */
        private val client = buildClient()
        private fun buildClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            val trustManager = SslHelper.trustManager()
            val socketFactory = if (trustManager != null)
                SslHelper.socketFactory(trustManager, createSessionCache())
            else null
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, null, null)
            // Without a trust manager OkHttp keeps its default TLS setup; with one, the plain TLS
            // context serves only when SslHelper returns no factory.
            if (trustManager != null) builder.sslSocketFactory(
                socketFactory ?: sslContext.socketFactory,
                trustManager
            )

            // OkHttpDns is installed only when both HttpDnsNearX and SnakeHost resolved.
            val dnsAvailable = httpDnsAvailable && snakeHostAvailable
            if (dnsAvailable) {
                builder.dns(OkHttpDns())
            }
            return builder
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .addInterceptor(TrackInterceptor())
                .build()
        }

        /**
         * Any failure returns null, so the client is built without a session cache.
         */
        private fun createSessionCache(): SSLSessionCache? = try {
            SSLSessionCache(AppContext.instance.context().getDir("track_sslcache", 0))
        } catch (u: Throwable) {
            null
        }
    }
}
