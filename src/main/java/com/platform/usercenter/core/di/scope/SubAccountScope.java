/*
 * Memberless marker annotation, readable through reflection at run time and documented; it sets no
 * @Target.
 */
package com.platform.usercenter.core.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SubAccountScope {
}
