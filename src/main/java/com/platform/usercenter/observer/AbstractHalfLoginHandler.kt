package com.platform.usercenter.observer

import com.platform.usercenter.callback.IHalfLoginHandler

/**
 * A step of the half-screen login's chain: [doHandle] says whether this step takes the login on;
 * when it doesn't, or when it gives up later, [nextProcess] hands the login to the next step.
 */
abstract class AbstractHalfLoginHandler(private val nextHandler: IHalfLoginHandler) : IHalfLoginHandler {

    /** True when this step takes the login on. */
    abstract fun doHandle(): Boolean

    override fun handle() {
        if (!doHandle()) {
            nextProcess()
        }
    }

    open fun nextProcess() {
        nextHandler.handle()
    }
}
