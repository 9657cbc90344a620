package com.platform.usercenter.support.eventbus;

/** EventBus event: a login (or, with isRegister, a registration) completed. */
public class UserLoginSuccessEvent {
    public final boolean isRegister;

    public UserLoginSuccessEvent(boolean isRegister) {
        this.isRegister = isRegister;
    }
}
