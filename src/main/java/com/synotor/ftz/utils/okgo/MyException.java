package com.synotor.ftz.utils.okgo;

/**
 * A reply whose envelope says IsSuccess false; carries the envelope (ErrorCode, Msg).
 */
public class MyException extends Exception {
    private final BaseResponseBean errorBean;

    public MyException(BaseResponseBean errorBean) {
        super(errorBean == null ? null : errorBean.Msg);
        this.errorBean = errorBean;
    }

    public BaseResponseBean getErrorBean() {
        return errorBean;
    }
}
