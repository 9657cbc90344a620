package com.platform.usercenter.account.ams.apis.beans;

import androidx.annotation.Keep;

import com.platform.usercenter.account.ams.ipc.ResponseEnum;

/**
 * Every answer of the SDK and of the account server: a code ({@link ResponseEnum}), its message
 * and the data, set only on success.
 */
@Keep
public class AcApiResponse<T> {

  private int code;
  private String msg;
  private T data;

  public AcApiResponse(int code, String msg, T data) {
    this.code = code;
    this.msg = msg;
    this.data = data;
  }

  public AcApiResponse(int code, String msg) {
    this(code, msg, null);
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public T getData() {
    return data;
  }

  public boolean isSuccess() {
    return code == ResponseEnum.SUCCESS.getCode();
  }

  @Override
  public String toString() {
    return "AcApiResponse{code=" + code + ", msg='" + msg + "', data=" + data + "}";
  }
}
