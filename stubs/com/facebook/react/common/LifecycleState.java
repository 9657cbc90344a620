/*
 * Stand-in for React Native's LifecycleState (com.facebook.react.common): where the host
 * Activity of a ReactInstanceManager stands.
 */
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
