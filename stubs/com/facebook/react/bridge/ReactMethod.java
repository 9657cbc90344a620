/*
 * Stand-in for React Native's @ReactMethod (com.facebook.react.bridge): marks the methods of a
 * native module that JavaScript may call. Kept at run time so a test playing the JavaScript side
 * can find them.
 */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
    boolean isBlockingSynchronousMethod() default false;
}
