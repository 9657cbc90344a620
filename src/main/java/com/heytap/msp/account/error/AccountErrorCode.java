package com.heytap.msp.account.error;

import androidx.annotation.Keep;

import com.heytap.msp.result.ErrorCodeBase;

/**
 * @ClassName: AccountErrorCode
 */
@Keep
public class AccountErrorCode extends ErrorCodeBase {

    /** response was incorrect **/
    public static final int ERROR_ACCOUNT_RESPONSE_INCORRECT = 21001;
    /** login failed **/
    public static final int ERROR_ACCOUNT_LOGIN_FAIL = 21002;
    /** refresh token fail **/
    public static final int ERROR_ACCOUNT_TOKEN_REFRESH_FAIL = 21003;
    /** cancel refresh token **/
    public static final int ERROR_ACCOUNT_CANCEL_TOKEN_REFRESH = 21004;
    /** Failed to get user information **/
    public static final int ERROR_ACCOUNT_GET_USER_INFO_FAIL = 21005;
    /** Account token is null **/
    public static final int ERROR_ACCOUNT_TOKEN_IS_NULL = 21006;
    /** Account success response is null **/
    public static final int ERROR_ACCOUNT_RESPONSE_IS_NULL = 21007;
}
