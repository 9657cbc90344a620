package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The payload of a refused third-party code check or carrier bind. */
@Keep
public class ThirdErrorData {
}
