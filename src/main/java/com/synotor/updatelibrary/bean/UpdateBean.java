package com.synotor.updatelibrary.bean;

import java.io.Serializable;

/**
 * Answer of the update check (no envelope): the newest version code, the apk URL, its notes, the
 * package name in the stores (description), the version codes that must update
 * (androidVersionInfo) and the QR code of the download page.
 */
public class UpdateBean implements Serializable {

    private boolean success;
    private String message;
    private String version;
    private String url;
    private String updateMsg;
    private String description;
    private String androidVersionInfo;
    private String qrCode;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public String getDescription() {
        return description;
    }

    public String getAndroidVersionInfo() {
        return androidVersionInfo;
    }

    public String getQrCode() {
        return qrCode;
    }
}
