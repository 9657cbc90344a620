/*
 * Looks up feature providers from the HtClient component service and exposes them, and values
 * derived from them, for injection. The diff provider is required, and a failed lookup ends in a
 * RuntimeException. The upward, traffic and account providers fall back to empty implementations
 * when lookup throws, and the feedback flag falls back to false. BasicParams comes from the diff
 * provider, and the area, brand and flag methods each read one value from the BasicParams passed
 * in. Account storage and the pad check use the static BaseApp.mContext, not an injected context.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.IComponentService;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.ac.ui.api.IHeytapProvider;
import com.platform.usercenter.account.third.EmptyTrafficProvider;
import com.platform.usercenter.account.third.api.ITrafficProvider;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.components.provider.IUpwardProvider;
import com.platform.usercenter.core.di.scope.AccountUiScope;
import com.platform.usercenter.data.BasicParams;
import com.platform.usercenter.provider.EmptyAccountProvider;
import com.platform.usercenter.provider.EmptyUpwardProvider;
import com.platform.usercenter.tools.device.UCDeviceTypeFactory;
import com.platform.usercenter.tools.log.UCLogUtil;

public class ProxyModule {
    private static final String TAG = "ProxyModule";

    /**
     * Field initialisers run before the constructor body, so this is already set when the
     * constructor looks up IHeytapProvider; HtClient.get() is called as soon as the module is
     * constructed.
     */
    private final IComponentService mService = HtClient.get().getComponentService();
    /**
     * Stays null if the constructor's lookup throws; provideIsFeedback relies on its own catch to
     * cover that case.
     */
    private IHeytapProvider mHeyTapProvider;

    /**
     * 构造方法
     */
    public ProxyModule() {
        try {
            // A failed lookup is only logged, so a missing IHeytapProvider does not stop
            // construction.
            mHeyTapProvider = mService.getProvider(IHeytapProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
        }
    }

    /**
     * 国家码差异化提供者
     *
     * @return 提供者
     */
    @AccountUiScope
    public IDiffProvider provideDiffProvider() {
        final IDiffProvider provider;
        try {
            provider = mService.getProvider(IDiffProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
            // Unlike the other lookups there is no empty fallback: BasicParams and every value
            // read from it come through this provider, so a failure surfaces as an exception
            // naming the Diff module.
            throw new RuntimeException("please init Diff Module");
        }
        return provider;
    }

    /**
     * 当前国家码
     *
     * @param basicParams 基础参数
     * @return 当前国家码
     */
    @AccountUiScope
    public String provideUserArea(BasicParams basicParams) {
        // Reads one field of the BasicParams passed in, as the other BasicParams-based methods
        // below do.
        return basicParams.getCurrentArea();
    }

    /**
     * 基础参数
     *
     * @return {@link BasicParams}
     */
    @AccountUiScope
    public BasicParams provideBasicParams(IDiffProvider provider) {
        // Each call asks the diff provider again; whether the same object comes back is up to that
        // provider.
        return provider.getBasicParams();
    }

    /**
     * 升格登录提供者
     *
     * @return 提供者
     */
    @AccountUiScope
    public IUpwardProvider provideUpwardProvider() {
        IUpwardProvider provider;
        try {
            provider = mService.getProvider(IUpwardProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
            // Falls back to EmptyUpwardProvider when lookup throws, so callers still receive an
            // object.
            provider = new EmptyUpwardProvider();
        }
        return provider;
    }

    /**
     * 三方登录提供者
     *
     * @return 提供者
     */
    @AccountUiScope
    public ITrafficProvider provideTrafficProvider() {
        ITrafficProvider provider;
        try {
            provider = mService.getProvider(ITrafficProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
            // Falls back to EmptyTrafficProvider when lookup throws, so third-party login code
            // still receives an object.
            provider = new EmptyTrafficProvider();
        }
        return provider;
    }

    /**
     * 是及其类产线
     *
     * @param basicParams 基础参数
     * @return true 是
     */
    @AccountUiScope
    public boolean provideIsExp(BasicParams basicParams) {
        return basicParams.isExp();
    }

    /**
     * 是否是欧版
     *
     * @param basicParams 参数
     * @return true 是欧版
     */
    @AccountUiScope
    public boolean provideWestEurope(BasicParams basicParams) {
        return basicParams.getWestEurope();
    }

    /**
     * brand值
     *
     * @param basicParams 基本数据
     * @return 品牌值
     */
    @AccountUiScope
    public String provideBrand(BasicParams basicParams) {
        return basicParams.getBrand();
    }

    /**
     * 账号映射保存提供者
     *
     * @return 账号映射保存提供者
     */
    @Local
    @AccountUiScope
    public AccountStorage provideAccountStorage() {
        // Reads the static BaseApp.mContext at call time, not an injected context.
        return AccountStorage.getStorage(BaseApp.mContext);
    }

    /**
     * 账号服务提供者
     *
     * @return 账号服务提供者
     */
    @AccountUiScope
    public IAccountProvider provideAccountProvider() {
        IAccountProvider provider;
        try {
            provider = mService.getProvider(IAccountProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
            // Falls back to EmptyAccountProvider when lookup throws, so callers still receive an
            // object.
            provider = new EmptyAccountProvider();
        }
        return provider;
    }

    /**
     * 智慧服务
     *
     * @return 智慧服务
     */
    @AccountUiScope
    public boolean provideIsFeedback() {
        try {
            // True only when the provider exists and reports a non-null feedback object; if the
            // constructor left mHeyTapProvider null, this line throws NullPointerException, which
            // the catch turns into false.
            return mHeyTapProvider.getFeedback() != null;
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
        return false;
    }

    @AccountUiScope
    public boolean provideIsRed(BasicParams basicParams) {
        return basicParams.isRed();
    }

    @AccountUiScope
    public boolean provideIsOrange(BasicParams basicParams) {
        return basicParams.isOrange();
    }

    @AccountUiScope
    public String getBrandOrange(BasicParams basicParams) {
        return basicParams.getBrandOrange();
    }

    @AccountUiScope
    public String getBrandRedUppercase(BasicParams basicParams) {
        return basicParams.getBrandRedUppercase();
    }


    @AccountUiScope
    public boolean providerIsPad() {
        // Like provideAccountStorage, this uses the static BaseApp.mContext read at call time.
        return UCDeviceTypeFactory.isPad(BaseApp.mContext);
    }

    @AccountUiScope
    public boolean provideShowOpLogin(BasicParams basicParams) {
        return basicParams.getShowOpLogin();
    }

}
