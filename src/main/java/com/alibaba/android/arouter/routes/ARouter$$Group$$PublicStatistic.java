package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.provider.PublicStatisticProviderIm;

import java.util.Map;

/**
 * The route group "PublicStatistic" in arouter-compiler's generated form (written by hand: no
 * annotation processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$PublicStatistic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/PublicStatistic/provider", RouteMeta.build(RouteType.PROVIDER, PublicStatisticProviderIm.class, "/PublicStatistic/provider", "PublicStatistic", null, -1, -2147483648));
  }
}
