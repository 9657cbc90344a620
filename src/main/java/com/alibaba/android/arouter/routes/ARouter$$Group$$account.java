package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.provider.AccountProvider;
import com.platform.usercenter.ui.BindScreenPassActivity;

import java.util.Map;

/**
 * The route group "account" in arouter-compiler's generated form (written by hand: no annotation
 * processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/user_profile", RouteMeta.build(RouteType.PROVIDER, AccountProvider.class, "/account/user_profile", "account", null, -1, -2147483648));
    atlas.put("/account/bind_screen_pass", RouteMeta.build(RouteType.ACTIVITY, BindScreenPassActivity.class, "/account/bind_screen_pass", "account", null, -1, -2147483648));
  }
}
