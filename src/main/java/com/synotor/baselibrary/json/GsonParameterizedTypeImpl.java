/*
 * A ParameterizedType built at run time to describe types such as BaseResultBean<User> or
 * List<User>, whose arguments are erased from the classes themselves, so Gson can be given the
 * full type. equals accepts any ParameterizedType that has the same raw type, no owner and equal
 * arguments, and hashCode is built from the same parts.
 */
package com.synotor.baselibrary.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 运行时构造的参数化类型 raw<args...>，供 Gson 解析泛型外层结构与列表。
 */
public class GsonParameterizedTypeImpl implements ParameterizedType {

    private final Class raw;
    private final Type[] args;

    public GsonParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        // A null array becomes an empty one, so getActualTypeArguments, equals and hashCode never
        // see null.
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change the arguments this type was built with.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        // A null owner means a top-level type; equals requires the other type to have no owner as
        // well.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType that = (ParameterizedType) o;
        return raw.equals(that.getRawType()) && that.getOwnerType() == null
                && Arrays.equals(args, that.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(args) ^ raw.hashCode();
    }
}
