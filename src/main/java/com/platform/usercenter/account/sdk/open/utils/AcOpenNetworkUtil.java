package com.platform.usercenter.account.sdk.open.utils;

import android.content.Context;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.common.net.AcNetworkBase;
import com.platform.usercenter.common.util.AcLogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The open SDK's network: Retrofit on the account server, whose base URL is the app's setting
 * {@value #KEY_BASE_URL} (asset {@value #SETTINGS_ASSET}). Every request carries the app id,
 * brand and country of the SDK config and the chosen environment.
 */
public class AcOpenNetworkUtil extends AcNetworkBase {

  private static final String TAG = "AcOpenNetworkUtil";
  static final String SETTINGS_ASSET = "configuration.properties";
  static final String KEY_BASE_URL = "accountBaseUrl";

  private static volatile AcOpenNetworkUtil INSTANCE;
  /** Set by init: the config may have changed, so the client is built again on next use. */
  private static volatile boolean needReset = true;

  private final Context mContext;
  private Retrofit retrofit;
  private String baseUrl;
  private boolean useNearMe;

  private AcOpenNetworkUtil(Context context) {
    mContext = context.getApplicationContext();
  }

  public static AcOpenNetworkUtil getInstance(Context context) {
    if (INSTANCE == null) {
      synchronized (AcOpenNetworkUtil.class) {
        if (INSTANCE == null) {
          INSTANCE = new AcOpenNetworkUtil(context);
        }
      }
    }
    return INSTANCE;
  }

  public static void setNeedReset(boolean reset) {
    needReset = reset;
  }

  /** Chooses the environment sent with every request; the client is built again. */
  public synchronized void setDefaultEnv(boolean useNearMe) {
    this.useNearMe = useNearMe;
    needReset = true;
  }

  /** The account server's base URL, read once from the app's settings. */
  public synchronized String getBaseUrl() {
    if (baseUrl == null) {
      Properties settings = new Properties();
      try (InputStream in = mContext.getAssets().open(SETTINGS_ASSET)) {
        settings.load(in);
      } catch (IOException e) {
        AcLogUtil.e(TAG, "no settings: " + e.getMessage());
      }
      String url = settings.getProperty(KEY_BASE_URL, "");
      if (url.isEmpty()) {
        throw new IllegalStateException(KEY_BASE_URL + " is not set in " + SETTINGS_ASSET);
      }
      baseUrl = url.endsWith("/") ? url : url + "/";
    }
    return baseUrl;
  }

  @Override
  public synchronized <T> T getRetrofitApi(String url, Class<T> service) {
    if (url != null) {
      return build(url).create(service);
    }
    if (retrofit == null || needReset) {
      retrofit = build(getBaseUrl());
      needReset = false;
    }
    return retrofit.create(service);
  }

  private Retrofit build(String url) {
    AcOpenAccountConfig config = AcAccountManager.getConfig(null);
    long timeout = config == null ? AcOpenAccountConfig.DEFAULT_REQ_TIMEOUT : config.getTimeout();
    String appId = config == null ? "" : nonNull(config.getAppId());
    String brand = config == null ? "" : nonNull(config.getBrand());
    String country = config == null ? "" : nonNull(config.getCountry());
    String env = useNearMe ? "nearme" : "default";
    OkHttpClient client = new OkHttpClient.Builder()
        .callTimeout(timeout, TimeUnit.MILLISECONDS)
        .addInterceptor(chain -> {
          Request request = chain.request().newBuilder()
              .header("X-App-Id", appId)
              .header("X-Brand", brand)
              .header("X-Country", country)
              .header("X-Env", env)
              .header("X-Sdk-Version", "1.1.0")
              .build();
          return chain.proceed(request);
        })
        .build();
    return new Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  private static String nonNull(String value) {
    return value == null ? "" : value;
  }

  @Override
  public boolean isOpen() {
    return true;
  }
}
