package com.synotor.ftz.utils.okgo;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a reply body as JSON into the given type. A reply in the server envelope whose IsSuccess
 * is false becomes a MyException carrying that envelope.
 */
public class JsonConvert<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String json = body.string();
        response.close();
        BaseResponseBean envelope = null;
        try {
            envelope = Convert.fromJson(json, BaseResponseBean.class);
        } catch (Exception ignored) {
            // not an envelope: parsed as the requested type below
        }
        if (envelope != null && envelope.ErrorCode != null && !envelope.IsSuccess) {
            throw new MyException(envelope);
        }
        return clazz != null ? Convert.fromJson(json, clazz) : Convert.<T>fromJson(json, type);
    }
}
