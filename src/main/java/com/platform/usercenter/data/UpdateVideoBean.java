package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;
import com.platform.usercenter.tools.json.JsonUtil;

/** Uploads the account's Omoji video (a multipart form: this request as JSON and the file). */
public class UpdateVideoBean {

    /** The account of the secondary token. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;

        public Request(String userToken) {
            this.userToken = userToken;
            sign(this);
        }

        public String toJson() {
            return JsonUtil.toJson(this);
        }
    }

    /** Where the server keeps the video now, and its size. */
    @Keep
    public static class Response {
        public String videoUrl;
        public long size;
    }
}
