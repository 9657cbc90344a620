/*
 * Stand-in for React Native's ReactShadowNode (com.facebook.react.uimanager): the layout node of
 * a native view. Only the type is used; no layout engine runs here.
 */
package com.facebook.react.uimanager;

public interface ReactShadowNode<T extends ReactShadowNode> {
}
