package com.platform.usercenter.callback

/** One step of the half-screen login's chain: it takes the login on or hands it to the next step. */
interface IHalfLoginHandler {
    fun handle()
}
