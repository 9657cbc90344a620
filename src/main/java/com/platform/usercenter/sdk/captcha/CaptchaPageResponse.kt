package com.platform.usercenter.sdk.captcha

import org.json.JSONObject

/** The captcha page the server sends: {"dialogSize", "html"}. */
class CaptchaPageResponse(val dialogSize: Int, val html: String) {
    companion object {
        /** The page of the server's JSON, or null when it is no captcha page. */
        @JvmStatic
        fun parserJson(json: String?): CaptchaPageResponse? = try {
            val page = JSONObject(json ?: "")
            val html = page.getString("html")
            if (html.isEmpty()) null else CaptchaPageResponse(page.optInt("dialogSize", 0), html)
        } catch (e: Exception) {
            null
        }
    }
}
