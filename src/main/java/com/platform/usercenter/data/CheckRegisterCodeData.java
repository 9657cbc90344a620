package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The answer to the check of a third-party register code. */
@Keep
public class CheckRegisterCodeData {
}
