package com.torlevex.usercenter.api.provider

/**
 * The account a statistics source reports for, as a property: the trackers (Kotlin) override it
 * as `var userId`, which a Java getter alone can't take.
 */
interface UserIdHolder {
    var userId: String?
}
