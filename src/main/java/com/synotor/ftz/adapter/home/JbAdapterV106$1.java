/*
 * Handles taps on child rows of JbAdapterV106 through an AspectJ join point that drops rapid
 * repeat clicks. onItemClick builds a JoinPoint from a static part that is created once when the
 * class loads, and passes it to onItemClickAdvice. The advice takes the first View argument,
 * confirms that onItemClick carries @SingleClick, and asks XClickUtil with the annotation's
 * value(). Only when XClickUtil reports no fast double click does onItemClickBody open
 * SubscriptionDetailYSActivity with the tapped child and the outer adapter's menuBean code and
 * name.
 */
package com.synotor.ftz.adapter.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.util.ActivityUtils;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.aop.ClickFilterHook;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
import com.synotor.ftz.bean.JbChildBean;
import com.synotor.ftz.config.CommonDataKey;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class JbAdapterV106$1  implements OnItemClickListener {
    /**
     * Created once in preClinit from the static initializer and reused for every click's
     * JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The outer adapter, whose menuBean the body reads.
     */
    final JbAdapterV106 this$0;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("JbAdapterV106.java", JbAdapterV106$1.class);
        // Describes the execution of onItemClick with its name, declaring type, colon-separated
        // parameter types and names, no exceptions and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.synotor.ftz.adapter.home.JbAdapterV106$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 74);
    }

    JbAdapterV106$1(JbAdapterV106 jbAdapterV106) {
        this.this$0 = jbAdapterV106;
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The int position is boxed with Conversions.intObject so it fits the Object[] argument
        // array. The same JoinPoint object is passed as both the plain and the proceeding join
        // point.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClickAdvice(this, adapter, view, position, makeJP, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Skips the click when it follows too quickly on a previous click of the same view
    private static final void onItemClickAdvice(JbAdapterV106$1  jbAdapterV106$1, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, ClickFilterHook aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The arguments are scanned in order and the first View is kept. Here that is the view
        // parameter, because BaseQuickAdapter is not a View. If view is null, no argument matches
        // and the click does nothing.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        View view2 = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Object obj = args[i];
            if (obj instanceof View) {
                view2 = (View) obj;
                break;
            }
            i++;
        }
        if (view2 != null) {
            // getMethod gives the reflected onItemClick. Because onItemClick is annotated, the
            // check passes and the annotation's value() goes to XClickUtil together with the view.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            if (method.isAnnotationPresent(SingleClick.class)) {
                if (!XClickUtil.isFastDoubleClick(view2, ((SingleClick) method.getAnnotation(SingleClick.class)).value())) {
                    onItemClickBody(jbAdapterV106$1, adapter, view, position, proceedingJoinPoint);
                }
            }
        }
    }

    private static final void onItemClickBody(JbAdapterV106$1  jbAdapterV106$1, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {

        // The position indexes the child adapter's data, which JbAdapterV106 sets to the group's
        // full CHILDLIST.
        JbChildBean jbChildBean = (JbChildBean) adapter.getData().get(position);
        Intent intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
        intent.putExtra("JbChildBean", jbChildBean);
        // menuBean must be non-null here, or this call throws.
        intent.putExtra("Menu_Code", jbAdapterV106$1.this$0.menuBean.getClass_code());
        intent.putExtra("Menu_Name",jbAdapterV106$1.this$0.menuBean.getClass_cname());
        // These extras use the same keys and values as JBAdapter's child listener.
        intent.putExtra("click_source", "0");
        intent.putExtra("view_content_modules", "首页");
        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
        ActivityUtils.startActivity(intent);
    }
}
