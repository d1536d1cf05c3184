/*
 * Holds one file name, set in the constructor and returned unchanged by getFilename.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 可下载或打印的文件。
 */
public class FileBean implements Serializable {
    private String filename;

    public FileBean(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
