package com.platform.usercenter.tools.statistics;

/** Makes the session that follows the given one. */
public interface ISessionFactory {
    ISession build(ISession previous);
}
