package com.platform.usercenter.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义作用域, 自定义作用域需要在使用的地方当做注解使用
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UserInfoCoreScope {
}
