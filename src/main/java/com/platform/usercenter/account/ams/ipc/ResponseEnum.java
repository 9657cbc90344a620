package com.platform.usercenter.account.ams.ipc;

/**
 * The codes of {@code AcApiResponse}. The account server answers with the same codes: 0 is
 * success, 4043 an expired account (its id token is no longer valid).
 */
public enum ResponseEnum {
  SUCCESS(0, "success"),
  ERROR_NOT_AUTH(4040, "not signed in"),
  NET_ACCOUNT_EXPIRED(4043, "account expired, sign in again"),
  PARSE_ID_ERROR(4044, "id token has no id"),
  NETWORK_DATA_NULL(5000, "no data from the server"),
  NETWORK_ERROR(5001, "network error"),
  ERROR_UNKNOWN_INNER_ERROR(5002, "unknown inner error"),
  ERROR_REQUEST_TIMEOUT(5003, "request timeout"),
  ERROR_USER_CANCEL(5004, "login page closed without a sign-in");

  private final int code;
  private final String remark;

  ResponseEnum(int code, String remark) {
    this.code = code;
    this.remark = remark;
  }

  public int getCode() {
    return code;
  }

  public String getRemark() {
    return remark;
  }
}
