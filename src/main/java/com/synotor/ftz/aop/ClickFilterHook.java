/*
 * Throttles repeated clicks with an AspectJ around advice. Each call to a method annotated with
 * SingleClick is intercepted, and its first View argument is found. XClickUtil then uses the
 * shared last-click time and view id to decide whether the call goes on. The single aspect
 * instance is built in the static initializer and returned by aspectOf.
 */
package com.synotor.ftz.aop;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Describe:AOP 防止重复点击AOP
 */

@Aspect
public class ClickFilterHook {
    public static ClickFilterHook ajc$perSingletonInstance = null;

    private static Long sLastclick = 0l;
    private static final Long FILTER_TIMEM = 1000l;


    /**
     * Returns the instance built by postClinit. If building it threw, the saved cause is put into
     * the NoAspectBoundException.
     */
    public static ClickFilterHook aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.synotor.ftz.aop.ClickFilterHook", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable initFailureCause) {
            ClickFilterHook.initFailureCause = initFailureCause;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new ClickFilterHook();
    }


    private static final long DEFAULT_TIME_INTERVAL=1000;


    @Pointcut("execution(@com.synotor.ftz.aop.SingleClick * *(..))")
    public void methodAnnotated() {

    }

    /**
     * 在连接点进行方法替换
     */
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }

        // If no argument is a View, the advice returns without calling proceed, so the annotated
        // method body does not run.
        if (view == null) {
            return;
        }


        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);


        // The interval comes from the annotation and is 1000 ms unless overridden. A fast repeat
        // falls into the empty branch and is dropped; any other click goes on to the real method.
        if (XClickUtil.isFastDoubleClick(view, singleClick.value())){

        }else {
            joinPoint.proceed();
        }
    }


}
