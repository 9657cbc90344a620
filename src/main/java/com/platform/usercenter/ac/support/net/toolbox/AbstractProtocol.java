package com.platform.usercenter.ac.support.net.toolbox;

/** The protocol that the toolbox's requests go out through; a page cancels the ones it tagged. */
public abstract class AbstractProtocol {

    /** Cancels the requests sent under the tag; true when there was one. */
    public abstract boolean cancle(Object tag);
}
