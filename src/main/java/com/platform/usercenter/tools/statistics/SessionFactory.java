package com.platform.usercenter.tools.statistics;

/** Each session after the first gets a new id; a missing previous session starts the chain. */
public class SessionFactory implements ISessionFactory {
    @Override
    public ISession build(ISession previous) {
        return new SessionId();
    }
}
