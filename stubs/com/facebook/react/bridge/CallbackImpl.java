/*
 * Stand-in for React Native's CallbackImpl (com.facebook.react.bridge). In React Native it sends
 * its arguments back to JavaScript; no JavaScript runs here, so it keeps each call's arguments, in
 * order, for the caller playing the JavaScript side.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CallbackImpl implements Callback {
    private final List<List<Object>> mCalls = new ArrayList<>();

    @Override
    public synchronized void invoke(Object... args) {
        mCalls.add(Collections.unmodifiableList(Arrays.asList(args == null ? new Object[] {null} : args.clone())));
    }

    /** The arguments of every invoke, in order. */
    public synchronized List<List<Object>> getCalls() {
        return new ArrayList<>(mCalls);
    }

    /** The first argument of the last invoke, or null if it was never invoked. */
    public synchronized Object getLastValue() {
        if (mCalls.isEmpty() || mCalls.get(mCalls.size() - 1).isEmpty()) {
            return null;
        }
        return mCalls.get(mCalls.size() - 1).get(0);
    }

    public synchronized boolean isInvoked() {
        return !mCalls.isEmpty();
    }
}
