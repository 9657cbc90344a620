package com.platform.usercenter.account.ams.apis;

/**
 * The answer of an asynchronous SDK call. It runs on the SDK's worker thread, not on the main
 * thread.
 */
public interface AcCallback<T> {

  void call(T t);
}
