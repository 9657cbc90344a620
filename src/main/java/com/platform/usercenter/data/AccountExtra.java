package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** Extra values of the account login in progress, held by the account provider (IAccountProvider.extra/putExtra). */
@Keep
public class AccountExtra {
}
