package com.platform.usercenter.support.eventbus;

/** Posted when a web page finishes with an operation for the screen below it. */
public class JSFinishEvent {
    public Operate operate;

    /** What the page did, e.g. "failureMobile"/"failureEmail": switch the channel of the verify code. */
    public static class Operate {
        public String operateType;
    }
}
