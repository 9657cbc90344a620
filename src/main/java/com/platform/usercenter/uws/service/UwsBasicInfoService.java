/*
 * Builds a new JSONObject with the device's model, OS release and language tag on each call. Any
 * JSONException is rethrown as the web service's UwsHandleException, carrying the same message.
 */
package com.platform.usercenter.uws.service;

import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.uws.core.exception.UwsHandleException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device information a usercenter web page gets as its header info.
 */
public class UwsBasicInfoService {

    public JSONObject getH5HeaderInfo() throws UwsHandleException {
        try {
            return new JSONObject()
                    .put("model", UCDeviceInfoUtil.getModel())
                    .put("osVersion", UCDeviceInfoUtil.getOsVersionRelease())
                    .put("language", UCDeviceInfoUtil.getLanguageTag());
        } catch (JSONException e) {
            throw new UwsHandleException(e.getMessage());
        }
    }
}
