package com.synotor.ftz.utils.okgo;

import java.io.Serializable;

/**
 * 描述　: 响应实体基类
 */
public class ResponseBean<T> implements Serializable {

    //响应中唯一标识符
    public String Id;
    //响应中错误码
    public String ErrorCode;
    //响应附加信息
    public String Prompt;
    //响应消息主体
    public String Result;

    //响应消息状态
    public boolean IsSuccess;
    //响应消息信息
    public String Msg;
    //响应消息体
    public String Data;

}
