package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.UserInfoProvider;
import com.platform.usercenter.dialog.SelectPictureActivity;
import com.platform.usercenter.ui.UserSettingGuideActivity;

import java.util.Map;

/**
 * The route group "user_info" in arouter-compiler's generated form (written by hand: no
 * annotation processor runs here). MyApplication adds it to ARouter when it starts the usercenter.
 */
public class ARouter$$Group$$user_info implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user_info/home", RouteMeta.build(RouteType.ACTIVITY, UserSettingGuideActivity.class, "/user_info/home", "user_info", null, -1, -2147483648));
    atlas.put("/user_info/user_info/provider", RouteMeta.build(RouteType.PROVIDER, UserInfoProvider.class, "/user_info/user_info/provider", "user_info", null, -1, -2147483648));
    atlas.put("/user_info/picture", RouteMeta.build(RouteType.ACTIVITY, SelectPictureActivity.class, "/user_info/picture", "user_info", null, -1, -2147483648));
  }
}
