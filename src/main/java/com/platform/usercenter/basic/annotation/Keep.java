package com.platform.usercenter.basic.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class or member that code shrinking must keep as it is: beans read and written by Gson
 * through reflection, and constants looked up by name from the web pages.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
