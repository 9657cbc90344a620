package com.platform.usercenter.data;

import androidx.annotation.Keep;

import java.util.List;

/** The account's service list as the server gives it: the groups of entries of the security and login screen. */
@Keep
public class ServiceGroup {
    public List<Group> firstServiceGroup;
    public List<Group> lastServiceGroup;

    /** A group of service entries. */
    @Keep
    public static class Group {
        public String groupId;
        public String groupName;
        public List<ServiceParseInfo.ServiceParseItem> serviceList;
    }
}
