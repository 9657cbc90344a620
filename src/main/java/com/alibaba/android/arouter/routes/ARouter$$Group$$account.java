/*
 * Puts the five routes of the "account" group into ARouter's route table, three activity routes
 * and two provider routes, each keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.provider.AccountProvider;
import com.platform.usercenter.provider.UpwardProvider;
import com.platform.usercenter.ui.AccountLoginActivity;
import com.platform.usercenter.ui.BindScreenPassActivity;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity;

import java.util.Map;

/**
 * The route group "account" in arouter-compiler's generated form (written by hand: no annotation
 * processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The table is a map keyed by path, so "/account/login" and "/account/login/half_login" are
    // separate entries, and putting a path that is already there replaces its entry. Each entry
    // repeats its path as the third argument and names "account" as its group.
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY, AccountLoginActivity.class, "/account/login", "account", null, -1, -2147483648));
    atlas.put("/account/user_profile", RouteMeta.build(RouteType.PROVIDER, AccountProvider.class, "/account/user_profile", "account", null, -1, -2147483648));
    atlas.put("/account/login/half_login", RouteMeta.build(RouteType.ACTIVITY, UserCenterMulChooseLoginActivity.class, "/account/login/half_login", "account", null, -1, -2147483648));
    // This key comes from UpwardProvider.PATH rather than from a literal, so the entry follows
    // whatever that constant holds.
    atlas.put(UpwardProvider.PATH, RouteMeta.build(RouteType.PROVIDER, UpwardProvider.class, UpwardProvider.PATH, "account", null, -1, -2147483648));
    atlas.put("/account/bind_screen_pass", RouteMeta.build(RouteType.ACTIVITY, BindScreenPassActivity.class, "/account/bind_screen_pass", "account", null, -1, -2147483648));
  }
}
