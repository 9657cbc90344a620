/*
 * Defines a contract for checking a link on behalf of a package, with the outcome reported through
 * a callback. It also carries the parameter holder that the check takes.
 */
package com.platform.usercenter.newcommon.link_check;

import android.content.Context;

/**
 * 链接check
 */
public interface ILinkCheck {


    /**
     * onFail has an empty default body, so implementers only have to supply onSuccess, and
     * failures are silently ignored unless onFail is overridden.
     */
    public interface CheckCallback {

        /**
         * onSuccess
         */
        public void onSuccess();


        /**
         * 请求失败
         *
         * @param errorCode 错误码
         * @param msg       错误信息
         */
        default void onFail(int errorCode, String msg) {

        }

    }

    void checkLink(Context context, LinkCheckParam param, CheckCallback callback);


    /**
     * All fields are public and mutable. The shorter constructors leave linkUrl, title and content
     * null, so a checker must handle those fields being absent.
     */
    public class LinkCheckParam {

        /**
         * 包名
         */
        public String pkgName;

        /**
         * 链接地址
         */
        public String linkUrl;

        /**
         * 平台账号分享,分享标题
         */
        public String title;

        /**
         * 平台账号分享, 分享内容
         */
        public String content;


        public LinkCheckParam(String pkgName) {
            this.pkgName = pkgName;
        }

        public LinkCheckParam(String pkgName, String linkUrl) {
            this.pkgName = pkgName;
            this.linkUrl = linkUrl;
        }

        public LinkCheckParam(String pkgName, String linkUrl, String title, String content) {
            this.pkgName = pkgName;
            this.linkUrl = linkUrl;
            this.title = title;
            this.content = content;
        }
    }

}
