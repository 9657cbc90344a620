package com.platform.usercenter.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*****************************************************************
 ** RefreshTokenScope注解
 ** Description: token刷新方法注解
 *
 ******************************************************************/
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RefreshTokenScope {
}
