package com.platform.usercenter.data;

/** An unbind the user confirmed: what to unbind (mobile or e-mail) and the page that does it. */
public class UnBindBean {
    public final String type;
    public final String subPage;

    public UnBindBean(String type, String subPage) {
        this.type = type;
        this.subPage = subPage;
    }
}
