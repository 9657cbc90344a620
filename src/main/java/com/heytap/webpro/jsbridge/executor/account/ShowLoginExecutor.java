package com.heytap.webpro.jsbridge.executor.account;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;

import app.jsapi.JsApiMapping;

/**
 * API 名：showLogin
 */
@JsApiMapping(method = "showLogin", product = "vip")
@Keep
@JsApiScore(permissionType = 3, score = 10)
public class ShowLoginExecutor extends BaseJsApiExecutor {

}
