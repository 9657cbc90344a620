/*
 * Fills ARouter's provider index, keyed by the fully qualified name of a provider interface, so
 * that a lookup by interface class finds the implementing class and its route. Each path and group
 * here matches an entry in the group classes; for example, StorageProvider sits at
 * "/account_core/account_base_main" in account_core.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.platform.usercenter.UserInfoProvider;
import com.platform.usercenter.ac.storage.provider.StorageProvider;
import com.platform.usercenter.account.third.ThirdClient;
import com.platform.usercenter.provider.PublicAccountProviderIm;

import java.util.Map;

/**
 * The providers index in arouter-compiler's generated form (written by hand: no annotation
 * processor runs here): the provider interfaces that callers look up by class
 * (ARouter.navigation(IAccountCoreProvider.class)) and their routes. MyApplication registers it.
 */
public class ARouter$$Providers$$usercenter implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The keys are plain strings that must equal the interface's class name character for
    // character; a lookup by a class whose name differs finds no entry.
    providers.put("com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider", RouteMeta.build(RouteType.PROVIDER, StorageProvider.class, "/account_core/account_base_main", "account_core", null, -1, -2147483648));
    providers.put("com.platform.usercenter.account.third.api.IThirdPartyLoginProvider", RouteMeta.build(RouteType.PROVIDER, ThirdClient.class, "/third_client/provider", "third_client", null, -1, -2147483648));
    providers.put("com.torlevex.usercenter.api.provider.IPublicAccountProvider", RouteMeta.build(RouteType.PROVIDER, PublicAccountProviderIm.class, "/PublicService/AccountProvider", "PublicService", null, -1, -2147483648));
    providers.put("com.plaform.usercenter.account.userinfo.api.IUserInfoProvider", RouteMeta.build(RouteType.PROVIDER, UserInfoProvider.class, "/user_info/user_info/provider", "user_info", null, -1, -2147483648));
    // ITrafficProvider and IThirdPartyLoginProvider both map to ThirdClient at
    // "/third_client/provider", so either interface resolves to the same route.
    providers.put("com.platform.usercenter.account.third.api.ITrafficProvider", RouteMeta.build(RouteType.PROVIDER, ThirdClient.class, "/third_client/provider", "third_client", null, -1, -2147483648));
  }
}
