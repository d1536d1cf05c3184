/*
 * A lazily created singleton wraps one Gson instance that has HTML escaping turned off. Callers
 * use it to turn objects into JSON and to read JSON into a plain class, into BaseResultBean or
 * BaseResultListBean with a chosen element class, or into a List. For the generic wrappers, each
 * method builds a parameterized Type so that Gson knows the element class.
 */
package com.synotor.baselibrary.json;

import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.bean.BaseResultListBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

public class JsonParseUtil {
    // Gson 是一个线程安全的 json工具，多线程操作同时使用它
    private Gson gson = null;

    /**
     * The volatile field works with the double check in getInstance, so another thread never sees
     * a partly built instance.
     */
    private static volatile JsonParseUtil jsonParseUtil = null;

    private JsonParseUtil() {
        // 不转义 HTML 字符
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public static JsonParseUtil getInstance() {
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two threads that raced past the first check from both creating an instance.
        if (jsonParseUtil == null) {
            synchronized (JsonParseUtil.class) {
                if (jsonParseUtil == null) {
                    jsonParseUtil = new JsonParseUtil();
                }
            }
        }
        return jsonParseUtil;
    }

    /**
     * 把json 字符串解析成实体，解析失败返回 null
     */
    public <T> T parseJson(String json, Class<T> cls) {

        T t = null;
        // Any exception from Gson, such as malformed JSON, makes this return null rather than
        // throw, so callers must check the result for null.
        try {
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            // 如果出现异常，说明解析错误
            return null;
        }
        return t;
    }

    /**
     * 泛型的正确返回
     *
     * @param json 数据
     * @param cls  T对应的字节码
     * @param <T>  BaseResultBean<T> 对应的T
     */
    public <T> BaseResultBean<T> parseJsonT(String json, Class<T> cls) {
        // For example, cls = User.class gives a Type built from BaseResultBean.class and User, so
        // Gson fills the generic field with User objects rather than maps. Unlike parseJson, this
        // method lets parse exceptions propagate.
        Type listType = new GsonParameterizedTypeImpl(BaseResultBean.class, new Class[]{cls});
        return gson.fromJson(json, listType);
    }

    /**
     * 泛型的正确返回
     *
     * @param json 数据
     * @param cls  T对应的字节码
     * @param <T>  BaseResultListBean<T> 对应的T
     */
    public <T> BaseResultListBean<T> parseJsonListT(String json, Class<T> cls) {
        // Built in the same way as parseJsonT, but with BaseResultListBean as the wrapper class.
        Type listType = new GsonParameterizedTypeImpl(BaseResultListBean.class, new Class[]{cls});
        return gson.fromJson(json, listType);
    }

    // 把java 变json
    public <T> String toJson(T t) {
        return gson.toJson(t);
    }

    // 把集合变json
    public <T> String toJsonArray(List<T> t) {
        return gson.toJson(t);
    }

    /**
     * 对象json转化 传入当前类的类类型
     * List<T>的接口类型  + 对应List集合的泛型
     *
     * @param json 要解析的数据
     */
    public <T> List<T> parseList(String json, Class<T> clazz) {
        // With clazz = Item.class, the JSON array is read as List<Item>, because a bare List.class
        // would lose the element type.
        Type type = new GsonParameterizedTypeImpl(List.class, new Class[]{clazz});
        return gson.fromJson(json, type);
    }
}
