package com.platform.usercenter.account.sdk.open.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.platform.usercenter.account.ams.apis.beans.IdTokenPayload;
import com.platform.usercenter.account.sdk.open.net.AcOpenTokenResult;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcMD5Util;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Request bodies of the account server, and the reading of what it answers.
 */
public final class AcOpenRequestUtil {

  private static final String TAG = "AcOpenRequestUtil";

  private AcOpenRequestUtil() {
  }

  public static Map<String, Object> authTokenBody(String appId, String deviceId, String idToken,
      String pkgSign, boolean isSilent) {
    Map<String, Object> body = new HashMap<>();
    body.put("appId", appId);
    body.put("deviceId", deviceId);
    body.put("idToken", idToken);
    body.put("pkgSign", pkgSign);
    body.put("silent", isSilent);
    return body;
  }

  /** The refresh is signed: md5(appId + refreshToken + timestamp + appKey); the key is not sent. */
  public static Map<String, Object> refreshTokenBody(String appId, String appKey,
      String refreshToken) {
    long timestamp = System.currentTimeMillis();
    Map<String, Object> body = new HashMap<>();
    body.put("appId", appId);
    body.put("refreshToken", refreshToken);
    body.put("timestamp", timestamp);
    body.put("sign", AcMD5Util.md5Hex(appId + refreshToken + timestamp + appKey));
    return body;
  }

  public static Map<String, Object> accountInfoBody(String appId, String accessToken) {
    Map<String, Object> body = new HashMap<>();
    body.put("appId", appId);
    body.put("accessToken", accessToken);
    return body;
  }

  /** The app's stored token made from the server's answer; the id fields come from the id token. */
  public static AcOpenAuthToken toAuthToken(String appId, String deviceId, String pkgSign,
      AcOpenTokenResult result) {
    AcOpenAuthToken token = new AcOpenAuthToken(appId, result.idToken,
        nonNull(result.accessToken), nonNull(result.refreshToken), nonNull(pkgSign),
        nonNull(deviceId), result.accessTokenExp, result.refreshTokenExp,
        result.accessTokenRfAdv, result.refreshTokenRfAdv, "", "", "", "");
    parseIdToken(token);
    return token;
  }

  /**
   * Reads id, brand, country and idc from the payload (second part, base64url JSON) of the
   * token's id token into the token. True when an id was found.
   */
  public static boolean parseIdToken(AcOpenAuthToken token) {
    IdTokenPayload payload = decodeIdToken(token.getIdToken());
    if (payload == null || TextUtils.isEmpty(payload.ssoid)) {
      return false;
    }
    token.setId(payload.ssoid);
    token.setBrand(nonNull(payload.brand));
    token.setCountry(nonNull(payload.country));
    token.setIdc(nonNull(payload.idc));
    return true;
  }

  public static IdTokenPayload decodeIdToken(String idToken) {
    if (TextUtils.isEmpty(idToken)) {
      return null;
    }
    String[] parts = idToken.split("\\.");
    if (parts.length < 2) {
      AcLogUtil.e(TAG, "id token is not in three parts");
      return null;
    }
    try {
      byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
      return AcJsonUtils.stringToClass(new String(json, StandardCharsets.UTF_8),
          IdTokenPayload.class);
    } catch (IllegalArgumentException e) {
      AcLogUtil.e(TAG, "id token payload is not base64 " + e.getMessage());
      return null;
    }
  }

  private static String nonNull(String value) {
    return value == null ? "" : value;
  }
}
