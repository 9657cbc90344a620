package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.ac.webview.ui.AccountLinkInfoActivity;

import java.util.Map;

/**
 * The route group "account_webview" in arouter-compiler's generated form (written by hand: no
 * annotation processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$account_webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account_webview/account_link_info", RouteMeta.build(RouteType.ACTIVITY, AccountLinkInfoActivity.class, "/account_webview/account_link_info", "account_webview", null, -1, -2147483648));
  }
}
