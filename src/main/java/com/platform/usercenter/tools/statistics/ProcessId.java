package com.platform.usercenter.tools.statistics;

/** The session of this process: its id is the process id. */
public class ProcessId implements ISession {
    @Override
    public String unique() {
        return String.valueOf(android.os.Process.myPid());
    }
}
