package com.platform.usercenter.network.data;

import org.json.JSONObject;

/** The open ids sent in a request's header, read from their JSON form {"guid", "duid", "ouid"}. */
public class HeaderOpenIdBean {
    public String guid;
    public String duid;
    public String ouid;

    public static HeaderOpenIdBean createFromJson(String json) {
        HeaderOpenIdBean bean = new HeaderOpenIdBean();
        try {
            JSONObject object = new JSONObject(json);
            bean.guid = object.optString("guid");
            bean.duid = object.optString("duid");
            bean.ouid = object.optString("ouid");
        } catch (Exception e) {
            return null;
        }
        return bean;
    }
}
