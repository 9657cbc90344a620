/*
 * Service contract for the JavaScript bridge. Some methods report back through a JsCallback.
 * Others take a JSONObject request along with a Context. The rest return header, version and
 * channel values synchronously.
 */
package com.torlevex.usercenter.api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.jsbridge.JsCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付相关接口
 */
public interface IVipJsProvider extends IProvider {

    void getVipInfo(JsCallback jsCallback);

    void getVipStatus(JsCallback jsCallback);

    void startOaps(String source);

    void launchActivity(Context context, JSONObject json);

    void nativePay(Context context, JSONObject json, JsCallback jsCallback);

    Map<String, String> buildHtml5Header();

    void refreshWhiteList();

    int getPayApkVersionCode(Context context);

    String getPayChannel();

    void updateRemoteData();

    String instantVerson();
}
