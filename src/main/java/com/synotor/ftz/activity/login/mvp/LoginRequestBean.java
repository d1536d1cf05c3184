/*
 * Serializable holder for a login user name, verification code and XIYICHECK flag, whose field
 * names match the keys of the phone-code login body.
 */
package com.synotor.ftz.activity.login.mvp;

import java.io.Serializable;

public class LoginRequestBean implements Serializable {
    /**
     * A fixed version id keeps already serialised instances readable as long as the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String UserName;
    private String ValCode;
    /**
     * Boxed Boolean, so the flag can also be null.
     */
    private Boolean XIYICHECK;

    public LoginRequestBean(String UserName, String ValCode, Boolean XIYICHECK) {
        this.UserName = UserName;
        this.ValCode = ValCode;
        this.XIYICHECK = XIYICHECK;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getValCode() {
        return ValCode;
    }

    public void setValCode(String ValCode) {
        this.ValCode = ValCode;
    }

    public Boolean getXIYICHECK() {
        return XIYICHECK;
    }

    public void setXIYICHECK(Boolean XIYICHECK) {
        this.XIYICHECK = XIYICHECK;
    }
}
