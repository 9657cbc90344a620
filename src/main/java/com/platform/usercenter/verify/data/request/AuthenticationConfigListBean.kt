/*
 * Request and result shapes for fetching scenario configuration lists. The request carries no
 * fields of its own and signs itself when built.
 */
package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep

/**
 * 获取方案配置列表接口
 */
@Keep
class AuthenticationConfigListBean {
    /**
     *  获取方案配置列表接口
     */
    @Keep
    class Request : VerifyBaseRequestBase<Request>(){
        init {
            sign(this)
        }
    }

    @Keep
    data class Result(
        var validateSystemConfigList: List<ValidateSystemConfig>?,
    )

    /**
     * Only validateSystemEnable is non-null, and each other field may be absent from a config.
     */
    @Keep
    data class ValidateSystemConfig(
        // 业务方的申请的厂商名称
        var businessName: String?,
        // 商户应用id
        var appId: String?,
        // 对接场景识别码
        var businessId: String?,
        // 商户密钥（公钥）
        var mspBizK: String?,
        // 商户密钥
        var mspBizSec: String?,
        // 某一个场景是否禁用或启用true：启用 false:禁用
        var validateSystemEnable: Boolean
    )
}
