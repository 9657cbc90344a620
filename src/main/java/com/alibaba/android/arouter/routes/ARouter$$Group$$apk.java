package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.provider.OpenProvider;

import java.util.Map;

/**
 * The route group "apk" in arouter-compiler's generated form (written by hand: no annotation
 * processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$apk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/apk/heytap_provider", RouteMeta.build(RouteType.PROVIDER, OpenProvider.class, "/apk/heytap_provider", "apk", null, -1, -2147483648));
  }
}
