package com.platform.usercenter.support.eventbus;

/**
 * The result of a web verification during login: the ticket that lets the login go on, what the
 * page asks next (verifyOperateType: "loginVerify", or "needRegister") and the page's process token.
 */
public class UserLoginVerityEvent {
    public String ticketNo;
    public String verifyOperateType;
    public String processToken;
}
