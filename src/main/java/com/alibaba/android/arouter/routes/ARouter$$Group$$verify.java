package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.verify.provider.VerifyProvider;
import com.platform.usercenter.verify.ui.VerifyMainActivity;

import java.util.Map;

/**
 * The route group "verify" (the real-name module) in arouter-compiler's generated form (written by
 * hand: no annotation processor runs here). MyApplication adds it to ARouter when it starts the
 * usercenter.
 */
public class ARouter$$Group$$verify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/verify/home", RouteMeta.build(RouteType.ACTIVITY, VerifyMainActivity.class, "/verify/home", "verify", null, -1, -2147483648));
    atlas.put("/verify/verify_provider", RouteMeta.build(RouteType.PROVIDER, VerifyProvider.class, "/verify/verify_provider", "verify", null, -1, -2147483648));
  }
}
