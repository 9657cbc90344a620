package com.platform.account.net.netrequest.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import okhttp3.Interceptor;

/**
 * This annotation is useful to skip all or some {@link Interceptor}'s on a per-call basis.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface NoIntercept {

  /**
   * Interceptor classes named here are skipped for the annotated method. Runtime retention keeps
   * the list readable during calls.
   */
  Class<? extends Interceptor>[] value() default {};
}
