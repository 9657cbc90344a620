package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.ac.storage.provider.StorageProvider;

import java.util.Map;

/**
 * The route group "account_core" in arouter-compiler's generated form (written by hand: no
 * annotation processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$account_core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account_core/account_base_main", RouteMeta.build(RouteType.PROVIDER, StorageProvider.class, "/account_core/account_base_main", "account_core", null, -1, -2147483648));
  }
}
