package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.provider.PublicAccountProviderIm;

import java.util.Map;

/**
 * The route group "PublicService" in arouter-compiler's generated form (written by hand: no
 * annotation processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$PublicService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/PublicService/AccountProvider", RouteMeta.build(RouteType.PROVIDER, PublicAccountProviderIm.class, "/PublicService/AccountProvider", "PublicService", null, -1, -2147483648));
  }
}
