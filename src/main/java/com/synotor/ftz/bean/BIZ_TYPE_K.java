package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 用   途：付款操作-用户支付状态日志
 */
public class BIZ_TYPE_K implements Serializable {
    /**
     * Defaults are an empty order number and OPER_STEP "0", the cart or buy-now step, until the
     * caller advances them.
     */
    public String biz_type = "K";
    /**
     * 订单号
     */
    public String ORDER_NO = "";
    /**
     * 	付款步骤（例 选择相关付费项确认后，使用支付宝支付，支付成功，支付失败，等等应用于内的步骤）
     */
    public String pay_step;
    /**
     * 状态字段“OPER_STEP”：
     * <p>
     * 0购物车或立即购买
     * <p>
     * 1确认订单
     * <p>
     * 2去支付
     * <p>
     * 3支付成功
     * <p>
     * 4支付失败
     */
    public String OPER_STEP = "0";
    public String pay_Start_Date;
    public String pay_End_Date;
}
