package com.torlevex.usercenter.api.entity;

/** The signed-in account as the public account provider hands it to other apps' code. */
public class PublicAccountEntity {
    public String ssoid;
    public String accountName;
    public String token;
    public boolean isLogin;
}
