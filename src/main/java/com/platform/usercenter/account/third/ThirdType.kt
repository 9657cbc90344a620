package com.platform.usercenter.account.third

/** The third-party accounts a user may sign in or authorize with. */
enum class ThirdType {
    WEI_XIN,
    KOU_KOU,
    FB,
    GG,
    LN
}
