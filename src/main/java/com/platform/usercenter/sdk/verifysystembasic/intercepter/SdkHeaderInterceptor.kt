/*
 * When OpenSdkClient reports it is open, adds region, brand and client-type headers to the
 * outgoing request. It then sends the request and builds a one-line log of the response status,
 * elapsed time, request headers and a body summary, which is passed to upload. Header rewriting
 * runs inside a try block, so any failure there is logged and the request goes out with its
 * headers as they were. The body summary only looks at a buffered copy, so the response is
 * returned with its body still unread.
 */
package com.platform.usercenter.sdk.verifysystembasic.intercepter

import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.tools.log.UCLogUtil

import java.io.EOFException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders

import okio.Buffer

import org.json.JSONObject

class SdkHeaderInterceptor : Interceptor {

    private val UTF8 = StandardCharsets.UTF_8

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        try {
            if (OpenSdkClient.get().isOpen) {
                // 添加intl头部
                val country = OpenSdkClient.get().curRegion
                val headers = request.headers()
                val xContext = headers.get("X-Context")
                // set replaces any existing value of each name rather than adding a second one.
                // X-Context and X-APP below are only rewritten when the caller already sent them.
                val newHeaders = headers.newBuilder()
                    .set("X-Client-Country", country)
                    .set("Ext-Mobile", createExtMobile(country, OpenSdkClient.get().isExp))
                    .set("X-BusinessSystem", OpenSdkClient.get().curBrand)
                    .set("country", country)
                if (xContext != null) {
                    newHeaders.set("X-Context", createXContext(xContext, country))
                }
                val xApp = headers.get("X-APP")
                if (xApp != null) {
                    newHeaders.set("X-APP", createXApp(xApp, OpenSdkClient.get().isExp.toString()))
                }
                // request is reassigned here so the header dump below shows the rewritten headers.
                // If anything above threw, it still holds the original request.
                request = request.newBuilder().headers(newHeaders.build()).build()
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }

        // 日志输出
        val sb = StringBuilder()
        val startNs: Long = System.nanoTime()
        // proceed sits outside the try, so network errors reach the caller instead of being logged
        // here.
        val response: Response = chain.proceed(request)
        val responseBody = response.body()!!
        responseBody.contentLength()
        // Measured right after proceed returns and before the body is buffered, so the time
        // excludes reading the body.
        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        sb.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ').append(response.request()
            .url()).append(" (").append(tookMs).append("ms").append("")
            .append(')')
        sb.append("<--request head ")
        val requestHeaders: Headers = request.headers()
        var size = requestHeaders.size()
        // Header pairs are appended with no separator between them, for example A: 1B: 2.
        for (i in 0 until size) {
            sb.append(requestHeaders.name(i)).append(": ").append(requestHeaders.value(i))
        }
        sb.append(" request head -->")

        if (!HttpHeaders.hasBody(response)) {
            sb.append("<-- END HTTP")
        } else if (bodyEncoded(response.headers())) {
            sb.append("<-- END HTTP (encoded body omitted)")
        } else {
            val source = responseBody.source()
            // Requesting Long.MAX_VALUE pulls the whole body into the source's buffer without
            // consuming it, so the caller can still read the full body from the returned response.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()
            val contentType: MediaType? = responseBody.contentType()
            if (contentType != null) {
                try {
                    contentType.charset(UTF8)
                } catch (e: UnsupportedCharsetException) {
                    sb.append("").append("Couldn't decode the response body; charset is likely malformed.")
                        .append("<-- END HTTP")
                    upload(sb.toString())
                    return response
                }
            }
            // Binary bodies are reported by size only. This return skips the request description
            // that is appended below.
            if (!isPlaintext(buffer)) {
                sb.append("").append("<-- END HTTP (binary ").append(buffer.size())
                    .append("-byte body omitted)")
                upload(sb.toString())
                return response
            }
            sb.append("<-- END HTTP (").append(buffer.size())
                .append("-byte body)")
        }
        sb.append("toString ").append(request.toString())
        upload(sb.toString())
        return response
    }

    /**
     * Looks at no more than the first 64 bytes, and at most 16 code points of them. Any ISO
     * control character that is not whitespace marks the body as binary. For example, a body
     * starting with a zero byte returns false, while JSON, or text containing tabs and newlines,
     * returns true. An empty buffer also returns true, because the loop stops at once.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount: Long = if (buffer.size() < 64) buffer.size() else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint: Int = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)
                ) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

    /**
     * Treats any Content-Encoding other than identity, compared ignoring case, as encoded. gzip
     * gives true, while a missing header or IDENTITY gives false.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        var contentEncoding = headers.get("Content-Encoding")
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    private fun upload(msg: String) {
    }

    // xApp需要处理
    private fun createXApp(xApp: String, isExp: String): String {
        // The header is decoded from URL encoding and parsed as JSON. An overseaClient field
        // holding the string true or false is added, and the JSON is encoded again. If decoding or
        // parsing fails, the header value is returned unchanged.
        try {
            val xAppDecode = URLDecoder.decode(xApp, "utf-8")
            val xAppJo = JSONObject(xAppDecode)
            xAppJo.put("overseaClient", isExp)
            return URLEncoder.encode(xAppJo.toString(), "utf-8")
        } catch (e: Exception) {
            return xApp
        }
    }

    // xContext需要处理
    private fun createXContext(xContext: String, country: String): String {
        // Works like createXApp, but writes country into the JSON, replacing any existing country
        // key. A value that is not encoded JSON is returned as given.
        try {
            val xContextDecode = URLDecoder.decode(xContext, "utf-8")
            val xContextJo = JSONObject(xContextDecode)
            xContextJo.put("country", country)
            return URLEncoder.encode(xContextJo.toString(), "utf-8")
        } catch (e: Exception) {
            return xContext
        }
    }

    private fun createExtMobile(country: String, exp: Boolean): String {
        // Turns the flag into a digit: exp true with country XY gives ///0/XY, and exp false gives
        // ///1/XY.
        return "///" + (if (exp) "0" else "1") + "/" + country
    }
}
