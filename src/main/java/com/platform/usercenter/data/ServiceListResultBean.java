/*
 * Models a service list reply. It holds a sequence of named groups plus a separate first group and
 * last group, and each group holds Server entries. FirstServiceGroup and LastServiceGroup share
 * one shape, a single unnamed serviceList, while ServiceGroup adds a groupName. Every class is a
 * plain holder with getters and setters. The getters return the stored references, so a list is
 * null when nothing set it.
 */
package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.proxy.entity.LinkDataAccount;

import java.util.List;

@Keep
public class ServiceListResultBean {
    /**
     * Public as well as reachable through its getter and setter, so callers can read or replace it
     * directly.
     */
    public List<ServiceGroup> serviceGroups;
    /**
     * The first and last groups are separate fields, not entries of serviceGroups, so code that
     * walks every service has to visit all three.
     */
    private FirstServiceGroup firstServiceGroup;
    private LastServiceGroup lastServiceGroup;

    public FirstServiceGroup getFirstServiceGroup() {
        return firstServiceGroup;
    }

    public LastServiceGroup getLastServiceGroup() {
        return lastServiceGroup;
    }

    public List<ServiceGroup> getServiceGroups() {
        return serviceGroups;
    }

    public void setFirstServiceGroup(FirstServiceGroup firstServiceGroup) {
        this.firstServiceGroup = firstServiceGroup;
    }

    public void setLastServiceGroup(LastServiceGroup lastServiceGroup) {
        this.lastServiceGroup = lastServiceGroup;
    }

    public void setServiceGroups(List<ServiceGroup> serviceGroups) {
        this.serviceGroups = serviceGroups;
    }

    /**
     * Has the same single-list shape as LastServiceGroup but is a separate type, with no group
     * name.
     */
    @Keep
    public static class FirstServiceGroup {
        public List<Server> serviceList;

        public List<Server> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<Server> serviceList) {
            this.serviceList = serviceList;
        }
    }

    @Keep
    public static class LastServiceGroup {
        public List<Server> serviceList;

        public List<Server> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<Server> serviceList) {
            this.serviceList = serviceList;
        }
    }

    /**
     * Unlike the first and last groups, it carries a groupName alongside its list.
     */
    @Keep
    public static class ServiceGroup {
        private String groupName;
        private List<Server> serviceList;

        public String getGroupName() {
            return groupName;
        }

        public List<Server> getServiceList() {
            return serviceList;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setServiceList(List<Server> serviceList) {
            this.serviceList = serviceList;
        }
    }


    /**
     * One service entry: a name and detail text, an image URL, a label type and content, node and
     * mark identifiers, a local control value, and link data held as LinkDataAccount.
     */
    @Keep
    public static class Server {
        private String imgUrl;
        private String labelContent;
        private String labelType;
        /**
         * The only public field of Server; the others are reached through their accessors alone.
         */
        public LinkDataAccount linkInfo;
        private String localControl;
        private String nodeId;
        private String serviceDetail;
        private String serviceMark;
        private String serviceName;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLabelContent() {
            return labelContent;
        }

        public String getLabelType() {
            return labelType;
        }

        public LinkDataAccount getLinkInfo() {
            return linkInfo;
        }

        public String getLocalControl() {
            return localControl;
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getServiceDetail() {
            return serviceDetail;
        }

        public String getServiceMark() {
            return serviceMark;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLabelContent(String labelContent) {
            this.labelContent = labelContent;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public void setLinkInfo(LinkDataAccount linkInfo) {
            this.linkInfo = linkInfo;
        }

        public void setLocalControl(String localControl) {
            this.localControl = localControl;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public void setServiceDetail(String serviceDetail) {
            this.serviceDetail = serviceDetail;
        }

        public void setServiceMark(String serviceMark) {
            this.serviceMark = serviceMark;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
