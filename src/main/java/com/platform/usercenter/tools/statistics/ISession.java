package com.platform.usercenter.tools.statistics;

/** One statistics session of the usercenter. */
public interface ISession {
    String unique();
}
