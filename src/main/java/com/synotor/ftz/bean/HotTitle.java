/*
 * Serializable holder for one string, read and written through getTltle and setTltle.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class HotTitle implements Serializable {
    private String tltle;

    public String getTltle() {
        return tltle;
    }

    public void setTltle(String tltle) {
        this.tltle = tltle;
    }
}
