package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The payload of a refused third-party bind login. */
@Keep
public class ThirdAccountErrorData {
}
