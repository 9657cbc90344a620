/*
 * Outcomes of real-name authentication and of removing it, where a failed removal reports one of
 * two distinct reasons.
 */
package com.platform.usercenter.verify.data

import com.platform.usercenter.basic.annotation.Keep

@Keep
enum class AuthResultType {
    /**
     * 认证成功
     */
    AUTH_SUCCESS,

    /**
     * 认证失败
     */
    AUTH_FAIL,

    /**
     * 解除认证成功
     */
    REMOVE_AUTH_INFO_SUCCESS,

    /**
     * 解除认证失败，开发者未解除
     */
    REMOVE_AUTH_INFO_FAIL_DEVELOPER,

    /**
     * 解除认证失败，该用户未解绑手机号，无法解除实名认证
     */
    REMOVE_AUTH_INFO_FAIL_UNBIND_MOBILE
}
