package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.account.third.ThirdClient;

import java.util.Map;

/**
 * The route group "third_client" in arouter-compiler's generated form (written by hand: no
 * annotation processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$third_client implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/third_client/provider", RouteMeta.build(RouteType.PROVIDER, ThirdClient.class, "/third_client/provider", "third_client", null, -1, -2147483648));
  }
}
