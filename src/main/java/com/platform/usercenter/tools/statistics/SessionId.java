package com.platform.usercenter.tools.statistics;

import java.util.UUID;

/** A session with a fresh random id. */
public class SessionId implements ISession {
    private final String mId = UUID.randomUUID().toString();

    @Override
    public String unique() {
        return mId;
    }
}
