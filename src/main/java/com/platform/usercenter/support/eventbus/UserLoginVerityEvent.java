package com.platform.usercenter.support.eventbus;

/** The result of a web verification during login: the ticket that lets the login go on. */
public class UserLoginVerityEvent {
    public String ticketNo;
    /** What the verification asks of the login next ("needRegister", "loginVerify"). */
    public String verifyOperateType;
}
