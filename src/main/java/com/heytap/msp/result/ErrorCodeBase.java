package com.heytap.msp.result;

import androidx.annotation.Keep;

/**
 * The codes every MSP SDK shares; each SDK's own codes (AccountErrorCode: 21xxx) extend it.
 */
@Keep
public class ErrorCodeBase {

    /** the call succeeded **/
    public static final int SUCCESS = 0;
    /** the SDK was called before init, or init was given no usable config **/
    public static final int ERROR_NOT_INIT = 10001;
}
