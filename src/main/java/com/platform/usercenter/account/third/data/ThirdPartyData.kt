package com.platform.usercenter.account.third.data

/** A third party's authorization of the user: its token and the user's id there. */
class AuthorizedBean(val accessToken: String?, val id: String?)

/** The outcome of a third-party sign-in. */
class ThirdPartyBean(val authorizedBean: AuthorizedBean?)
