package com.platform.usercenter.configcenter.data.param;

import com.heytap.nearx.cloudconfig.api.AreaCode;

import java.util.Map;

/** What the config center asks the server with: the business area and the app's own values. */
public class ConfigInitParam {
    public Map<String, String> customMap;
    public AreaCode areaCode;
}
