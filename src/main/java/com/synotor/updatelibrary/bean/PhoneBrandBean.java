/*
 * Serializable holder for a response that carries an error code, a success flag, a message and a
 * list of PhoneBrand entries. Each PhoneBrand holds six string fields describing one parameter
 * record: type, code, name, index, used flag and remark. The accessors only read and write fields,
 * except getREMARK, which also fills in a missing remark.
 */
package com.synotor.updatelibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 手机厂商品牌
 */

public class PhoneBrandBean implements Serializable {

    private String ErrorCode;
    private List<PhoneBrand> Result;
    /**
     * isSuccess and setSuccess read and write this field under the accessor names shown, not under
     * its own capitalised name.
     */
    private boolean IsSuccess;
    private String Msg;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public List<PhoneBrand> getResult() {
        return Result;
    }

    public void setResult(List<PhoneBrand> Result) {
        this.Result = Result;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean Success) {
        IsSuccess = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * The outer class holds a List of these entries, so this class must also be Serializable for
     * the whole response to serialize.
     */
    public static class PhoneBrand implements Serializable {

        private String PARA_TYPE;
        private String PARA_CODE;
        private String PARA_NAME;
        private String PARA_INDEX;
        private String USED_FLAG;
        private String REMARK;

        public String getPARA_TYPE() {
            return PARA_TYPE;
        }

        public void setPARA_TYPE(String PARA_TYPE) {
            this.PARA_TYPE = PARA_TYPE;
        }

        public String getPARA_CODE() {
            return PARA_CODE;
        }

        public void setPARA_CODE(String PARA_CODE) {
            this.PARA_CODE = PARA_CODE;
        }

        public String getPARA_NAME() {
            return PARA_NAME;
        }

        public void setPARA_NAME(String PARA_NAME) {
            this.PARA_NAME = PARA_NAME;
        }

        public String getPARA_INDEX() {
            return PARA_INDEX;
        }

        public void setPARA_INDEX(String PARA_INDEX) {
            this.PARA_INDEX = PARA_INDEX;
        }

        public String getUSED_FLAG() {
            return USED_FLAG;
        }

        public void setUSED_FLAG(String USED_FLAG) {
            this.USED_FLAG = USED_FLAG;
        }

        public String getREMARK() {
            // A null remark is replaced by an empty string and stored back. After the first call
            // the getter never returns null, and the field keeps the empty string from then on,
            // including for later serialization.
            if(REMARK == null){
                REMARK = "";
            }
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }
    }
}
