package com.platform.usercenter.data;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** The service list as the settings screens show it: the entries of the groups, in order. */
@Keep
public class ServiceParseInfo {
    public List<ServiceParseItem> items = new ArrayList<>();

    /** An entry: its id, title, the value it shows and its link. */
    @Keep
    public static class ServiceParseItem {
        public String serviceId;
        public String title;
        public String detail;
        public String linkUrl;
    }
}
