/*
 * Activity log record; both public fields carry preset string defaults.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 用   途：用户活跃度-访问日志（用户启动一次程序，算个活跃度）
 */
public class BIZ_TYPE_G implements Serializable {
    public String biz_type = "G";
    public String action_code = "0";//进程行为如启动应用:0,退到后台:1
}
