package com.heytap.webpro.jsbridge.executor.account;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;

import app.jsapi.JsApiMapping;

/**
 * API 名：getToken
 */
@JsApiMapping(method = "getToken", product = "vip")
@Keep
@JsApiScore(permissionType = 3, score = 20)
public class GetTokenExecutor extends BaseJsApiExecutor {

}
