/*
 * Stand-in for React Native's PromiseImpl (com.facebook.react.bridge). In React Native it settles
 * the JavaScript promise; here it keeps the value or the rejection for the caller playing the
 * JavaScript side, and hands them on to the resolve/reject callbacks when given.
 */
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private final Callback mResolve;
    private final Callback mReject;
    private boolean mSettled;
    private boolean mResolved;
    private Object mValue;
    private String mRejectCode;
    private String mRejectMessage;
    private Throwable mRejectThrowable;

    public PromiseImpl() {
        this(null, null);
    }

    public PromiseImpl(Callback resolve, Callback reject) {
        mResolve = resolve;
        mReject = reject;
    }

    @Override
    public synchronized void resolve(Object value) {
        if (mSettled) {
            return;
        }
        mSettled = true;
        mResolved = true;
        mValue = value;
        if (mResolve != null) {
            mResolve.invoke(value);
        }
    }

    @Override
    public void reject(String code, String message) {
        settleRejected(code, message, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        settleRejected(code, throwable == null ? null : throwable.getMessage(), throwable);
    }

    @Override
    public void reject(Throwable throwable) {
        settleRejected("EUNSPECIFIED", throwable == null ? null : throwable.getMessage(), throwable);
    }

    private synchronized void settleRejected(String code, String message, Throwable throwable) {
        if (mSettled) {
            return;
        }
        mSettled = true;
        mRejectCode = code;
        mRejectMessage = message;
        mRejectThrowable = throwable;
        if (mReject != null) {
            // React Native hands the reject callback one error map (code, message, user info,
            // native stack); this stub passes code and message as two arguments, and a null
            // message stays null instead of a default text.
            mReject.invoke(code, message);
        }
    }

    public synchronized boolean isSettled() { return mSettled; }

    public synchronized boolean isResolved() { return mResolved; }

    public synchronized Object getValue() { return mValue; }

    public synchronized String getRejectCode() { return mRejectCode; }

    public synchronized String getRejectMessage() { return mRejectMessage; }

    public synchronized Throwable getRejectThrowable() { return mRejectThrowable; }
}
