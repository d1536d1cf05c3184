/*
 * Gson model of a response whose Result is a single object of type T. The @SerializedName
 * annotations map the capitalised JSON keys to these fields, and with no setters the values are
 * only read after parsing.
 */
package com.synotor.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接口返回的外层结构，Result 为对象 T。由 JsonParseUtil.parseJsonT 解析。
 */
public class BaseResultBean<T> implements Serializable {

    @SerializedName("IsSuccess")
    private boolean success;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("Result")
    private T result;

    /**
     * When IsSuccess is missing from the JSON, success keeps its default of false.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
