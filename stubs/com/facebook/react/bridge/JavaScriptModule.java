/*
 * Stand-in for React Native's JavaScriptModule (com.facebook.react.bridge): marks an interface
 * whose calls go to JavaScript. Here ReactContext.getJSModule records them (no JavaScript runs).
 */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
