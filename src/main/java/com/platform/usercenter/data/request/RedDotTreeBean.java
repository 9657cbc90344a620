package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import java.util.List;

/** The red dots of the settings' entries. */
public class RedDotTreeBean {

    /** The account of the secondary token. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;

        public Request(String userToken) {
            this.userToken = userToken;
            sign(this);
        }
    }

    /** The tree of red dots: each node's id, whether it shows, and its children. */
    @Keep
    public static class Response {
        public List<Node> redDotTree;
    }

    @Keep
    public static class Node {
        public String id;
        public boolean show;
        public List<Node> children;
    }
}
