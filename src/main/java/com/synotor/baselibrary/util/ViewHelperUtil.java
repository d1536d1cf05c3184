package com.synotor.baselibrary.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 界面操作帮助类
 *
 */
public class ViewHelperUtil {

    /**
     * 获取文本信息
     *
     * @return 文本数据
     */
    public static String getText(TextView jtv) {
        return jtv.getText().toString();
    }

    /**
     * 取出文本的空格
     *
     * @return 文本信息
     */
    public static String getTrimText(TextView jtv) {
        return jtv.getText().toString().trim();
    }

    /**
     * 判断View是否空文本
     *
     * @param msg 出现为空时提示的信息
     * @return 是否为空
     */
    public static boolean isNull(TextView jtv, String msg) {
        // Text made only of spaces counts as empty, and the toast is shown as a side effect of the
        // check.
        if (TextUtils.isEmpty(jtv.getText().toString().trim())) {
            ToastUtils.showShort(msg);
            return true;
        }
        return false;
    }

    /**
     * 判断View是否空文本
     *
     * @param msg 出现为空时提示的信息
     * @return 是否为空
     */
    public static boolean isNull(EditText jet, String msg) {
        if (TextUtils.isEmpty(jet.getText().toString().trim())) {
            ToastUtils.showShort(msg);
            return true;
        }
        return false;
    }

    /**
     * 判断String是否空
     *
     * @param key 参数内容
     * @param msg 出现为空时提示的信息
     * @return 是否为空
     */
    public static boolean isNull(String key, String msg) {
        // Unlike the view overloads, the string is not trimmed, so "  " counts as filled. Null and
        // "" count as empty.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort(msg);
            return true;
        }
        return false;
    }

    /**
     * 判断View是否不是空文本
     *
     * @param msg 出现为空时提示的信息
     * @return 是否不为空
     */
    public static boolean isNotNull(EditText jet, String msg) {
        // Also shows msg when the text is empty, because it goes through isNull.
        return !isNull(jet, msg);
    }

}
