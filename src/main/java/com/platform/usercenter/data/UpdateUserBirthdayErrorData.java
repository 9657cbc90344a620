package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The error payload of a refused birthday change: the process token of the verification it needs next. */
@Keep
public class UpdateUserBirthdayErrorData {
    public String nextProcessToken;
}
