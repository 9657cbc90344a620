/*
 * Turns a TrackRequest into an UploadResponse, either through the shared OkHttp client or through
 * HttpsURLConnection, and the adapter getter picks one of the two from a flag. Both paths append
 * URL-encoded query parameters to the URL and copy the request headers. They encode the body with
 * the request's bodyEncoder only for POST. Each header's values are joined into one string. Errors
 * during the exchange come back as an UploadResponse with code 400 instead of being thrown.
 */
package com.heytap.nearx.track

import android.net.SSLSessionCache
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.upload.net.OkHttpClientManager
import com.heytap.nearx.track.internal.upload.net.SslConfig
import java.io.DataOutputStream
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import okhttp3.Request
import okhttp3.RequestBody
import tracklog.errorDetail
import tracklog.printLog
import tracklog.trackLogger

object NetworkAdapterHelper {

    /**
     * 默认的OkHttpClient
     */
    @JvmField
    val okHttpDefault: NetworkAdapter = object : NetworkAdapter {
        override fun sendRequest(trackRequest: TrackRequest): UploadResponse {
            val builder = okhttp3.Request.Builder()
            //build request
            var request: Request
            var requestTimes: Long? = null
            val tempUrl = try {
                var url = trackRequest.url
                var contact = "?"
                if (url.contains("?")) {
                    contact = "&"
                }
                //concat query
                for (entry in trackRequest.queryParams.entries) {
                    url = url + contact + URLEncoder.encode(entry.key, "UTF-8") + "=" + URLEncoder.encode("${entry.value}", "UTF-8")
                    contact = "&"
                }
                URL(url)
            } catch (e: MalformedURLException) {
                trackLogger().d("URLError", "sendRequest error ${e.errorDetail()}")

                // A malformed URL ends here with code 1000, no headers, an empty body and length
                // 0, and no request is sent.
                return UploadResponse(
                    1000,
                    e.message ?: "",
                    mutableMapOf(),
                    { ByteArray(0) },
                    { 0L },
                    trackRequest.tags
                )
            }

            //concat header
            for (entry in trackRequest.headers.entries) {
                builder.addHeader(entry.key, entry.value)
            }
            "requestUrl=[$tempUrl]".printLog("RequestNet_OKHttp")
            // Only the exact string "POST" sends a body. Every other method is built as GET.
            val isPost = trackRequest.method == "POST"
            request = builder.url(tempUrl).let {
                // A POST whose body, encoder or encoded bytes is null leaves the builder without
                // post(), so OkHttp sends it with its default GET method.
                if (isPost) {
                    val bodyData = trackRequest.body?.let {
                        trackRequest.bodyEncoder?.invoke(it)
                    }
                    // The body gets no media type, so any Content-Type has to come from
                    // trackRequest.headers.
                    if (bodyData != null) it.post(RequestBody.create(null, bodyData)) else it
                } else it.get()
            }.build()
            return try {
                val response = OkHttpClientManager.instanceLazy.client.newCall(request).execute()
                // bytes() reads the whole body and closes it, so the lambda below only hands back
                // this captured array. contentLength gives the declared length, which is -1 when
                // it is unknown.
                val body = response.body()?.bytes()
                requestTimes = response.body()?.contentLength()
                UploadResponse(
                    response.code(),
                    response.message(),
                    response.headers().toMultimap().filter { !it.value.isNullOrEmpty() }
                        .map { it.key to it.value.joinToString() }
                        .toMap().toMutableMap(),
                    {
                        body
                    }, {
                        requestTimes
                    },
                    trackRequest.tags
                )
            } catch (e: Exception) {
                trackLogger().d("TAPHTTP_DEFAULT_NetworkAdapter", "Request error ${e.errorDetail()}")
                // Any exception from the call or from reading the body becomes a 400 response
                // carrying the exception message.
                UploadResponse(
                    400,
                    e.message ?: "",
                    mutableMapOf(), { ByteArray(0) }, { 0L },
                    trackRequest.tags
                )
            }
        }
    }
    /**
     * 默认的HttpUrlConnection
     */
    @JvmField
    val httpConnectionDefault: NetworkAdapter = object : NetworkAdapter {
        override fun sendRequest(trackRequest: TrackRequest): UploadResponse {
            return try {
                val trustManager = SslConfig.getTrustManager()
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(
                    null, null, null
                )

                // The fallback runs when there is no trust manager or when createSocketFactory
                // returns null. The factory is set as the process-wide default, so it affects
                // every later HttpsURLConnection, not just this request.
                trustManager?.let {
                    SslConfig.createSocketFactory(
                        it, SSLSessionCache(ContextHolder.getContext().getDir("track_sslcache", 0))
                    )
                }?.let {
                    HttpsURLConnection.setDefaultSSLSocketFactory(
                        it
                    )
                } ?: run {
                    HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
                }
                // The URL is built the same way as in the OkHttp adapter.
                var url = trackRequest.url
                var contact = "?"
                if (url.contains("?")) {
                    contact = "&"
                }
                //concat query
                for (entry in trackRequest.queryParams.entries) {
                    url = url + contact + URLEncoder.encode(entry.key, "UTF-8") + "=" + URLEncoder.encode("${entry.value}", "UTF-8")
                    contact = "&"
                }
                val urlS = URL(url)
                val isPost = trackRequest.method == "POST"
                // A plain http URL fails this cast and ends in the 400 response below.
                val conn = urlS.openConnection() as HttpsURLConnection
                // Unlike the OkHttp path, the method string is passed through as given.
                conn.requestMethod = trackRequest.method
                if (isPost) {
                    // doOutput must be set before connect() so that the output stream can be
                    // opened for the body afterwards.
                    conn.doOutput = true
                    conn.doInput = true
                }

                //concat header
                for (entry in trackRequest.headers.entries) {
                    conn.setRequestProperty(entry.key, entry.value)
                }

                "requestUrl=[$urlS]".printLog("RequestNet_HttpConnection")
                conn.connect()

                if (isPost) {
                    val bodyObj = trackRequest.body
                    bodyObj?.let {
                        val body = trackRequest.bodyEncoder?.invoke(it)
                        body?.let {
                            DataOutputStream(conn.outputStream).apply {
                                write(it)
                                flush()
                                close()
                            }
                        }
                    }
                }

                // Only status 200 reads inputStream. Every other code, including other 2xx codes,
                // reads errorStream, which may be null and then gives a null body.
                val inputStream = if (conn.responseCode == 200) conn.inputStream else conn.errorStream
                // A failure while reading the body gives a null body rather than an error
                // response.
                val body = try {
                    inputStream?.use {
                        it.readBytes()
                    }
                } catch (e: Throwable) {
                    null
                }
                UploadResponse(
                    conn.responseCode,
                    conn.responseMessage,
                    conn.headerFields.filter { it.key != null && !it.value.isNullOrEmpty() }
                        .map { it.key!! to it.value.joinToString() }.toMap().toMutableMap(),
                    {
                        body
                    }, {
                        // The length is read only when this lambda is called, and it is -1 when
                        // the server sent no Content-Length.
                        conn.contentLength.toLong()
                    },
                    trackRequest.tags
                )
            } catch (e: Exception) {
                trackLogger().d("TAPHTTP_DEFAULT_NetworkAdapter", "Request error ${e.errorDetail()}")
                UploadResponse(
                    400,
                    e.message ?: "",
                    mutableMapOf(), { ByteArray(0) }, { 0L },
                    trackRequest.tags
                )
            }

        }
    }


    /**
     * The flag is read on every access to adapter, so changing it affects only later lookups.
     */
    @JvmField
    var useOkHttp = true

    /**
     * The getter returns one of the two shared adapter objects and builds no new instance.
     */
    @JvmStatic
    val adapter: NetworkAdapter
        get() = if (useOkHttp) okHttpDefault else httpConnectionDefault
}
