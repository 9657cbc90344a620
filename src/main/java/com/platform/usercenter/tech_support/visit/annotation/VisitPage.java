package com.platform.usercenter.tech_support.visit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a screen for the page-visit record: its page id, or that it is left out of the record. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VisitPage {
    String pid() default "";

    boolean ignore() default false;

    /** The kind of page, e.g. "native_dialog". */
    String pageType() default "";
}
