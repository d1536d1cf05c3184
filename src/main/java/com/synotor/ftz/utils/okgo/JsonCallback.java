/*
 * Base OkGo callback that turns the raw okhttp Response into T on a worker thread through
 * JsonConvert. The target type comes from a constructor argument or, if none was given, from the
 * subclass's generic superclass. Its onError logs 404s, socket timeouts and socket errors. For a
 * MyException whose ErrorCode is "1200", it shows the message as a toast.
 */
package com.synotor.ftz.utils.okgo;

import android.util.Log;

import com.synotor.baselibrary.util.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Response;

/**
 * 描述　: json 数据gson解析封装类
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    //Type
    private Type type;
    //Class
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    //该方法是子线程处理，不能做ui相关的工作，主要作用是解析网络返回的 response 对象,生产onSuccess回调中需要的数据对象
    @Override
    public T convertResponse(Response response) throws Throwable {
        // An explicit Type wins, then an explicit Class, then the subclass's generic argument. For
        // example, new JsonCallback<User>(){} infers User. A raw subclass makes the
        // ParameterizedType cast fail.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进中 Type,则自动解析父类泛型
                Type genType = getClass().getGenericSuperclass();
                // The inferred type is stored in the field, so later calls skip reflection and
                // take the last branch.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);
            } else
                return new JsonConvert<T>(clazz).convertResponse(response);
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        if (response.code() == 404) {
            OkGoLogUtils.debug("404 当前链接不存在");
        }
        if (response.getException() instanceof SocketTimeoutException) {
            Log.d("JsonCallback", "请求超时");
        } else if (response.getException() instanceof SocketException) {
            Log.d("JsonCallback", "服务器异常");
        } else if (response.getException() instanceof MyException) {
            // Only code "1200" is acted on; other codes pass without any message.
            switch (((MyException) response.getException()).getErrorBean().ErrorCode) {
                case "1200":
                    ToastUtils.showShort(((MyException) response.getException()).getErrorBean().Msg);
                    break;
            }
        }
    }
}
