/*
 * Holds an id and a display name, both set once in the constructor; only the name can be read
 * back.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 带编号的选项。
 */
public class BaseBean implements Serializable {
    private String id;
    private String name;

    public BaseBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
