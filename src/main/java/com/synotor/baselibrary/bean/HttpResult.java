/*
 * Gson model of a looser response, with the optional ErrorCode, Prompt, Data and Id fields bound
 * by field name. Result goes through JsonTextAdapter, so any JSON shape sent there becomes a
 * String that callers parse again into their own type. T is not used by any field.
 */
package com.synotor.baselibrary.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * 接口返回的外层结构：{"IsSuccess":..,"Msg":..,"Result":..,"Data":..}。
 * Result 以文本保存：字符串原样，对象或数组保存其 JSON 文本，由调用方再解析。
 */
public class HttpResult<T> implements Serializable {

    private String ErrorCode;
    private String Prompt;
    @JsonAdapter(JsonTextAdapter.class)
    private String Result;
    private boolean IsSuccess;
    private String Msg;
    private String Data;
    private String Id;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getData() {
        return Data;
    }

    @Override
    public String toString() {
        return "HttpResult{IsSuccess=" + IsSuccess + ", Msg='" + Msg + "', Result=" + Result
                + ", Data='" + Data + "', ErrorCode='" + ErrorCode + "', Prompt='" + Prompt + "', Id='" + Id + "'}";
    }

    /**
     * 读取任意 JSON 值为文本：字符串取其值，其它取其 JSON 文本，null 为 null。
     */
    static class JsonTextAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // peek looks at the next token without consuming it, so each branch below reads
            // exactly one value.
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                // The null token must still be consumed to keep the reader positioned for the next
                // field.
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BOOLEAN) {
                return String.valueOf(in.nextBoolean());
            }
            // Numbers come back as written in the JSON, so 12.50 stays "12.50" rather than being
            // reformatted.
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                return in.nextString();
            }
            // Objects and arrays are read as a tree and serialised again, so {"a": 1} becomes the
            // text {"a":1}; the source spacing is not kept.
            JsonElement element = JsonParser.parseReader(in);
            return element.toString();
        }
    }
}
