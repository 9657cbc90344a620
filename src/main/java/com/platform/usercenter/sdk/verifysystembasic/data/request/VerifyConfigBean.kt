package com.platform.usercenter.sdk.verifysystembasic.data.request

/** The verify system's authentication of a business: what the client sends and what it gets back. */
class VerifyConfigBean {
    class Request(
        val mk: String?,
        val ms: String?,
        val appId: String?,
        val ssoId: String?,
        val businessId: String?,
        val deviceId: String?,
        val userToken: String?,
        val processToken: String?,
        val captchaCode: String?,
        val checkEnvStr: String?,
        val isBiometricClear: Boolean?,
        val isLockScreenClear: Boolean?,
        val validateSdkVersion: String?
    )

    class Result {
        var verificationUrl: String? = null
        var aesSec: String? = null
        var randomCode: String? = null
        var faceProviderType: String? = null
        var ticketNo: String? = null
        var errorData: ErrorData? = null
    }

    /** What a refusal carries: the captcha page to pass first. */
    class ErrorData {
        var captchaHtml: String? = null
    }
}

/** Completing a business's missing verification info: the request and its answer. */
class VerifyCompleteBean {
    class Request(
        val mk: String?,
        val ms: String?,
        val appId: String?,
        val businessId: String?,
        val deviceId: String?,
        val userToken: String?,
        val processToken: String?,
        val captchaCode: String?,
        val checkEnvStr: String?
    )

    class Result {
        var verificationUrl: String? = null
        var ticketNo: String? = null
        var errorData: ErrorData? = null
    }

    class ErrorData {
        var captchaHtml: String? = null
    }
}

/** The captcha page of a verification process, and the process token that follows it. */
class GetCaptchaHtml {
    class Request(val processToken: String)

    class Result {
        var captchaHtml: String? = null
        var nextProcessToken: String? = null
    }
}

/** The country calling codes. */
class VerifyGetCountryBean {
    class Request
}

/** The countries the server supports. */
class VerifyGetSupportCountryBean {
    class Request
}

/** The URL of a business's page for the user with this token. */
class GetBusinessUrlProtocol {
    class GetUrlParam(val userToken: String, val type: String)

    class GetUrlResult {
        var requestUrl: String = ""
    }
}
