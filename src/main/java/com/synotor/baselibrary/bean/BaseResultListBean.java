/*
 * Gson model of a response whose Result is a JSON array of T. Its fields are private and it
 * declares no accessors, so their values are reached only by reflection, as Gson does when it
 * fills them.
 */
package com.synotor.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的外层结构，Result 为列表 List<T>。由 JsonParseUtil.parseJsonListT 解析。
 */
public class BaseResultListBean<T> implements Serializable {

    @SerializedName("IsSuccess")
    private boolean success;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("Result")
    private List<T> result;
}
