/*
 * Maps each component interface to an ARouter path and resolves providers through ARouter on
 * request. initOtherComponent must run before getProvider: the map starts empty, and an
 * unregistered type throws. The map is concurrent, so registration and lookup can run on different
 * threads.
 */
package com.platform.usercenter.ac.components.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.components.HtEngine;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider;
import com.platform.usercenter.account.third.api.ITrafficProvider;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.plaform.usercenter.account.userinfo.api.IUserInfoProvider;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.components.provider.IUpwardProvider;
import com.platform.usercenter.provider.UpwardProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The component service of the engine: each component interface is registered with the ARouter
 * path of its implementation, and ARouter makes (once) and initialises that provider.
 */
public class ComponentServiceImpl implements IComponentService {
    private final Context mContext;
    /**
     * Keyed by the exact interface Class, so a subinterface or an implementation class finds no
     * path.
     */
    private final Map<Class<?>, String> mPaths = new ConcurrentHashMap<>();

    public ComponentServiceImpl(Context context, HtEngine engine) {
        mContext = context;
    }

    /** Registers the implementations that the program holds. */
    public void initOtherComponent() {
        mPaths.put(IAccountCoreProvider.class, "/account_core/account_base_main");
        mPaths.put(IAccountProvider.class, IAccountProvider.AC_PROVIDER);
        mPaths.put(IUserInfoProvider.class, "/user_info/user_info/provider");
        mPaths.put(IDiffProvider.class, "/apk/heytap_provider");
        // These two interfaces share one path, so both resolve to the same provider, which must
        // implement both.
        mPaths.put(ITrafficProvider.class, "/third_client/provider");
        mPaths.put(IThirdPartyLoginProvider.class, "/third_client/provider");
        mPaths.put(IUpwardProvider.class, UpwardProvider.PATH);
    }

    @Override
    public <T extends IProvider> T getProvider(Class<T> type) {
        String path = mPaths.get(type);
        Object provider = path == null ? null : ARouter.getInstance().build(path).navigation(mContext);
        // Also rejects a provider that does not implement the requested type, so a wrong path
        // fails here with ComponentException rather than a ClassCastException later.
        if (!type.isInstance(provider)) {
            throw new ComponentException("no component for " + type.getName());
        }
        return type.cast(provider);
    }
}
