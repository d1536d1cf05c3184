/*
 * Read-only tag with a name and a selected flag, both set only by deserialization.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 园区简报的一个标签。
 */
public class YqJbBean implements Serializable {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
