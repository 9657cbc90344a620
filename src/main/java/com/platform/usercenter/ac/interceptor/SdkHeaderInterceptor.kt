/*
 * When the diff provider reports open-SDK mode, rewrites outgoing request headers from its basic
 * params: area, brand, an experience flag, and URL-encoded JSON patches to existing X-Context and
 * X-App values. It then proceeds with the request, times the call and builds a one-line trace of
 * status, URL, duration, the sent request headers and the response body size. That trace is
 * uploaded through AutoTrace. If the header rewrite throws, the error is logged and the unmodified
 * request is sent. The response is buffered for inspection but returned as received.
 */
package com.platform.usercenter.ac.interceptor

import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.diff.api.IDiffProvider
import com.platform.usercenter.data.CoreTechnologyTrace
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders
import okio.Buffer
import org.json.JSONObject
import java.io.EOFException
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

private const val TAG = "SdkHeaderInterceptor"
private const val UTF_8 = "utf-8"

private const val EXT_MOBILE = "Ext-Mobile"
private const val COUNTRY = "country"
private const val X_BUSINESS_SYSTEM = "X-BusinessSystem"
private const val X_CLIENT_COUNTRY = "X-Client-Country"
const val X_APP = "X-APP"
const val X_CONTEXT = "X-Context"


class SdkHeaderInterceptor : Interceptor {
    private val UTF8 = StandardCharsets.UTF_8


    /**
     * Any Content-Encoding other than identity (for example gzip) counts as encoded, so the body
     * is left out of the log.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    /**
     * Three empty slots, then 0 for experience mode or 1 otherwise, then the area; for example
     * area "CN" with isExp true gives "///0/CN".
     */
    private fun createExtMobile(currentArea: String, isExp: Boolean): String =
        "///${if (isExp) "0" else "1"}/$currentArea"

    /**
     * Expects the header to be URL-encoded JSON and adds an overseaClient key; the caller passes
     * the string "true" or "false". If decoding or JSON parsing fails, the header value is
     * returned unchanged.
     */
    private fun createXApp(source: String, overseaClient: String): String {
        try {

            val decoded = URLDecoder.decode(source, "utf-8")
            val json = JSONObject(decoded)
            json.put("overseaClient", overseaClient)
            return URLEncoder.encode(json.toString(), "utf-8")
        } catch (e: Exception) {
            return source
        }
    }

    /**
     * Same decode, patch and re-encode as createXApp, but sets the country key; any failure keeps
     * the original value.
     */
    private fun createXContext(source: String, country: String): String {
        try {

            val decoded = URLDecoder.decode(source, "utf-8")
            val json = JSONObject(decoded)
            json.put(COUNTRY, country)
            return URLEncoder.encode(json.toString(), "utf-8")
        } catch (e: Exception) {
            return source
        }
    }

    private fun upload(message: String) {
        AutoTrace.get().upload(
            CoreTechnologyTrace.requestDetails(message, TAG)
        )
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        //replace header
        try {
            val diffProvider = HtClient.get().getComponentService()
                .getProvider(IDiffProvider::class.java)
            val basicParams = diffProvider.getBasicParams()
            // Headers are replaced only in open-SDK mode; a failure while looking up the provider
            // falls into the catch below and leaves the request as it was.
            if (diffProvider.isOpenSdk) {
                //client country
                val currentArea = basicParams.getCurrentArea()
                val xContext = request.headers()[X_CONTEXT]
                val builder = request.headers().newBuilder()
                    .set(X_CLIENT_COUNTRY, currentArea)
                    .set(EXT_MOBILE, createExtMobile(currentArea, basicParams.isExp))
                    .set(X_BUSINESS_SYSTEM, basicParams.getBrand())
                    .set(COUNTRY, currentArea)
                // X-Context and X-App are only rewritten when the request already carries them;
                // they are never added.
                if (xContext != null) {
                    builder.set(X_CONTEXT, createXContext(xContext, currentArea))
                }
                val xApp = request.headers()[X_APP]
                if (xApp != null) {
                    builder.set(X_APP, createXApp(xApp, "${basicParams.isExp}"))
                }
                val newBuilder = request.newBuilder()
                request = newBuilder.headers(builder.build()).build()
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }


        val logBuilder = StringBuilder()
        // The measured time covers everything downstream of this interceptor, including the
        // network call.
        val startNs = System.nanoTime()
        val originResponse = chain.proceed(request)
        val responseBody = originResponse.body()!!
        val stringHeader = "<--request head "
        val contentLength = responseBody.contentLength()
        val tookMs: Long =
            TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        logBuilder.append("<-- ")
            .append(originResponse.code()).append(' ').append(originResponse.message())
            .append(' ')
            .append(originResponse.request().url())
            .append(" (")
            .append(tookMs)
            .append("ms")
            .append("")
            .append(')')
        logBuilder.append(stringHeader)
        // Uses the possibly rewritten local request, so the log shows the headers that were
        // actually sent.
        val requestHeaders = request.headers()
        for (i in 0 until requestHeaders.size()) {
            logBuilder.append(requestHeaders.name(i)).append(": ")
                .append(requestHeaders.value(i))
        }
        logBuilder.append(" request head -->")
        if (!HttpHeaders.hasBody(originResponse)) {
            logBuilder.append("<-- END HTTP")
        } else if (bodyEncoded(originResponse.headers())) {
            logBuilder.append("<-- END HTTP (encoded body omitted)")
        } else {
            val source = responseBody.source()
            // Buffering into the source's own buffer peeks at the body without consuming it, so
            // the caller can still read the full response body.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            var charset = UTF8
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    // Falls back to UTF-8 when Content-Type has no charset; an unsupported charset
                    // stops logging here, uploads what was built so far, and returns.
                    charset = contentType.charset(UTF8)
                } catch (e: UnsupportedCharsetException) {
                    logBuilder.append("")
                        .append("Couldn't decode the response body; charset is likely malformed.")
                        .append("<-- END HTTP")
                    upload(logBuilder.toString())
                    return originResponse
                }
            }
            // For binary bodies only the byte count is logged, and the trace is uploaded before
            // returning early.
            if (!isPlaintext(buffer)) {
                logBuilder.append("")
                    .append("<-- END HTTP (binary ")
                    .append(buffer.size())
                    .append("-byte body omitted)")
                upload(logBuilder.toString())
                return originResponse
            }
            logBuilder.append("<-- END HTTP (")
                .append(buffer.size())
                .append("-byte body)")
        }
        logBuilder.append("toString ${request.toString()}")
        upload(logBuilder.toString())


        return originResponse
    }

    /**
     * Samples at most the first 64 bytes and checks up to 16 code points. Any control character
     * that is not whitespace gives false; for example, a leading 0x00 byte fails while "{\"a\":1}"
     * passes. An empty sample gives true.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        return try {
        val prefix = Buffer()
        val byteCount = if (buffer.size() < 64) buffer.size() else 64L
        // copyTo copies into prefix without consuming the source buffer.
        buffer.copyTo(prefix, 0, byteCount)
        for (i in 0..15) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (e: EOFException) {
        false // Truncated UTF-8 sequence.
    }
    }


}
