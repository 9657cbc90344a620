/*
 * Inspects JSON responses for business codes that mean the user token is invalid. When one is
 * found, it blanks the messages, rebuilds the body, and posts true on the token_expired event
 * channel. A token_ignore request header is always stripped before sending; when its value parses
 * as true, the response is returned without inspection. Bodies that are not brace-delimited are
 * reported as protocol failures, and the original response is passed on.
 */
package com.platform.usercenter.ac.interceptor

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.data.CoreTechnologyTrace
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.StandardCharsets

private const val TAG = "TokenVerificationInterceptor"

private const val TOKEN_EXPIRED = "token_expired"

private const val PREFIX = "{"
private const val SUFFIX = "}"

/**
 * userId不存在
 */
private const val SSO_USERID_NOT_EXISTS = 3031

/**
 * token不存在
 */
private const val SSO_TOKEN_NOT_EXIST = 3040

/**
 * sso_Token已过期
 */
private const val SSO_TOKEN_EXPIRED = 3041

/**
 * 校验token失败，token已过期
 */
private const val RESULT_ERROR_USER_TOKEN_EXPIRED = 12423

//header
private const val KEY_TOKEN_IGNORE_HEADER = "token_ignore"

private val MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8")

class TokenVerificationInterceptor : Interceptor {
    private val UTF8 = StandardCharsets.UTF_8

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val ignore = request.headers()[KEY_TOKEN_IGNORE_HEADER]
        val response = chain.proceed(
            if (ignore != null) request.newBuilder().removeHeader(KEY_TOKEN_IGNORE_HEADER).build() else request
        )
        // toBoolean is case-insensitive; any value other than "true" still gets the token check,
        // even though the header was removed.
        if (ignore != null && ignore.toBoolean()) {
            return response
        }


        val responseBody = response.body() ?: error("Required value was null.")
        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        // Reads from a clone so the original response body remains readable downstream.
        val buffer = source.buffer.clone()
        // The body is decoded as UTF-8 whatever its Content-Type says.
        val rawJson = buffer.readString(UTF8)
        try {

            val gson = Gson()
            // A quick shape check: the text must start with { and end with }. A JSON array or a
            // body padded with whitespace is treated as non-JSON.
            if (rawJson.startsWith(PREFIX) && rawJson.endsWith(SUFFIX)) {
                val bean = gson.fromJson(rawJson, CoreResponse::class.java)
                if (interceptApiResponse(bean)) {

                    //拦截（拦截后给前端返回空的msg）
                    bean.message = ""
                    bean.error?.message = ""
                    //重新生成ResponseBody
                    val body = ResponseBody.create(MEDIA_TYPE, gson.toJson(bean))
                    LiveEventBus.get()
                        .with(TOKEN_EXPIRED)!!
                        .postValue(true)
                    UCLogUtil.e(TAG, "uc expired")


                    return response.newBuilder().body(body).build()
                }
            } else {
                throw JsonSyntaxException("data is not json")
            }
        } catch (e: Exception) {
            // Every exception ends here and the original response is returned; only
            // JsonSyntaxException, from Gson or from the shape check, uploads a protocol-failure
            // trace.
            val url = request.url().toString()
            if (e is JsonSyntaxException) {
                AutoTrace.get().upload(
                    CoreTechnologyTrace.protocolFail(
                        url,
                        TAG
                    )
                )
            }
            UCLogUtil.e(TAG, "error is ${e.message} url = $url")
        }
        return response
    }

    // Starts from isExpired, which defaults to false, and turns it true if either the top-level
    // code or the nested error code is a token-invalid code; a null bean keeps the start value.
    private fun interceptApiResponse(
        bean: CoreResponse<*>?,
        isExpired: Boolean = false
    ): Boolean {
        var expired = isExpired
        if (bean != null) {
            //response业务的code
            if (isTokenInvalidate(bean.code)) {
                expired = true
            }
            //response业务中二级结构的code
            if (bean.error != null && isTokenInvalidate(bean.error.code)
            ) {
                expired = true
            }
        }
        return expired
    }

    /**
     * token是否失效
     */
    private fun isTokenInvalidate(code: Int): Boolean {
        // For example, 3041 or 12423 returns true, while any other code such as 0 returns false.
        return SSO_USERID_NOT_EXISTS == code ||
                SSO_TOKEN_NOT_EXIST == code ||
                SSO_TOKEN_EXPIRED == code ||
                RESULT_ERROR_USER_TOKEN_EXPIRED == code
    }
}
