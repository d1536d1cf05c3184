/*
 * Registration log record with biz_type preset to J; the source, date and step fields stay null
 * until assigned.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 用   途：用户注册-访问日志（注册时收集信息）
 */
public class BIZ_TYPE_J implements Serializable {
    public String biz_type = "J";
    //注册来源 登录框的注册按钮0,会员页面企业类注册按钮1,个人类注册按钮2,认证完成按钮3
    public String register_from;
    public String register_date;//注册时间
    //求注册步骤（完成个人信息、企业信息录入算注册完成，是否开通服务，开通步骤，完成步骤其他开通步骤完成或放弃 中文）
    public String register_step;
}
