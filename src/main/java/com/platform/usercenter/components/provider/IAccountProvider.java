/*
 * Declares the service contract the account module exposes as an ARouter IProvider: URL and screen
 * lookups, the secondary token and login-info saving delivered as LiveData, biometric and
 * device-credential binding, and access to account data. Many methods have default bodies that
 * return null or 0, or do nothing. An implementation therefore has to supply only getUrl,
 * needScreen, getSecondaryToken, syncSaveLoginInfo, saveLoginInfo and runJsWhite.
 */
package com.platform.usercenter.components.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.data.AccountExtra;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.observer.SelectCountryH5Observer;

/**
 * Purpose: 模块对外开放的接口
 */
public interface IAccountProvider extends IProvider {

    /**
     * 获取用户信息 路由注解
     */
    String AC_PROVIDER = "/account/user_profile";

    /**
     * 指纹/人脸
     * token
     */
    String AC_BIOMETRIC = "account_biometric";

    /***
     * 获取url
     */
    LiveData<Resource<String>> getUrl(String type);

    /**
     * 屏幕尺寸
     */
    LiveData<Resource<String>> needScreen(String businessCode);

    /***
     * 二级token
     * @return {@link LiveData}
     */
    LiveData<String> getSecondaryToken();

    /**
     * 当前登录账户
     */
    @Nullable
    default AccountAndSecondaryToken account() {
        // The default of null means no account is available, so callers must handle null.
        return null;
    }

    /**
     * 当前登录用户信息
     *
     * @return {@link AccountExtra}
     */
    default AccountExtra extra() {
        // Also defaults to null; only an implementation that overrides it returns real data.
        return null;
    }

    /**
     * 同步登陆信息至支付账户
     */
    boolean syncSaveLoginInfo(String extra);

    /**
     * 异步登陆信息至支付账户
     * @return {@link LiveData}
     */
    LiveData<Boolean> saveLoginInfo(String extra);


    /**
     * 获取支付账户token 需登录
     */
    default long preToken(String pkg, boolean isNeedRefresh){
        // The default returns 0 whatever pkg and isNeedRefresh are, so a meaningful token comes
        // only from an override.
        return 0L;
    }

    /**
     * 清理当前preToken
     */
    default void clearPreToken(){}


    /**
     * Marker annotation with no members. Its intended values are the BIND_ constants below, but it
     * restricts nothing by itself.
     */
    @interface BindType {
    }

    /**
     * Values for the bindType parameter of saveBiometricBind and deleteBiometricBind.
     */
    String BIND_BIOMETRIC = "BIND_BIOMETRIC";
    String BIND_DEVICE_CREDENTIAL = "BIND_DEVICE_CREDENTIAL";

    /**
     * 保存绑定信息
     *
     * @param key key
     * @param sign 待上传的签名
     * @param pubKey 公钥
     * @param bindType 绑定flag 见{@link BindType}
     */

    default void saveBiometricBind(String key, byte[] sign, String pubKey, @BindType String bindType) {

    }

    /**
     * 删除绑定信息
     *
     * @param key    key
     * @param bindType 需要删除的绑定类型
     */
    default void deleteBiometricBind(String key, @BindType String bindType) {

    }

    /**
     * The default returns null rather than an empty array, so callers must check for null before
     * indexing.
     */
    default String[] createEncryptInfo(byte[] signature ,String des){
    return null;
}


    /**
     * 保存Extra
     *
     * @param extra 额外信息
     */
    default void putExtra(AccountExtra extra) {
    }

    /**
     * 执行js白名单
     */
    void runJsWhite();

    /**
     * 获取选择国家的观察者
     */
    default SelectCountryH5Observer getCountryObserver(@NonNull FragmentActivity fragmentActivity, @NonNull Callback<Country> callback){
        // A null default means callers must check for null before registering the observer.
        return null;
    }

    /**
     * CTA前初始化数据
     */
    default void initAfterCTA(){}


    String BIOMETRIC_ACTION = "gxxg&af|mf|&ik|agf&NIKMW[M\\\\AFO[";
    String BIOMETRIC_ACTION_COLOR_OS_7_2 = "gxd}{&af|mf|&ik|agf&{m||afo{&NIKMW[M\\\\AFO[";
    String DEVICE_INTENT_ACTION_COLOR_OS_7_2 = "gxd}{&af|mf|&ik|agf&{m||afo{&[KZMMFWDGKC";
    String DEVICE_INTENT_ACTION = "gxxg&af|mf|&ik|agf&[KZMMFWDGKC";
    String FINGER_ACTION = "gxxg&af|mf|&ik|agf&NAFOMZWDGKC";
    String FINGER_ACTION_COLOR_OS_7_2 = "gxd}{&af|mf|&ik|agf&{m||afo{&NAFOMZXZAF\\";
}
