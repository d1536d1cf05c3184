/*
 * Holds the common fields of a server response and copies them one by one into a new ResponseBean
 * through toResponseBean.
 */
package com.synotor.ftz.utils.okgo;

import java.io.Serializable;

/**
 * 描述　: 响应实体基类
 */
public class BaseResponseBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the field set stays compatible.
     */
    private static final long serialVersionUID = -1477609349345966116L;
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

    /**
     * Returns a new object on each call; Data is assigned as the same string and is not parsed.
     */
    public ResponseBean toResponseBean() {
        ResponseBean<String> responseBean = new ResponseBean<>();
        responseBean.Id = Id;
        responseBean.ErrorCode = ErrorCode;
        responseBean.Prompt = Prompt;
        responseBean.Result = Result;
        responseBean.IsSuccess = IsSuccess;
        responseBean.Msg = Msg;
        responseBean.Data = Data;
        return responseBean;
    }
}
