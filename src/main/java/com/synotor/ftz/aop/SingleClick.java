/*
 * Marks a method whose calls ClickFilterHook throttles. The value is the least gap, in
 * milliseconds, between accepted clicks on one view.
 */
package com.synotor.ftz.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防止重复点击注解
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    long value() default 1000;
}
