/*
 * Defines integer codes for kinds of user message and stores the Context passed to its
 * constructor.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

public class MobileMessageModel {
    /**
     * The codes run from 1 to 7 with no repeats, so each value names exactly one kind and can be
     * used as a switch case.
     */
    public static final int           REGIST_SUCCESS  = 1;          // 注册成功
    public static final int           FIND_PASSWORD   = 2;          // 找回密码(通知)
    public static final int           ORGERS_PAIED    = 3;          // 订单已付款  获取订单支付接口
    public static final int           FIRM_ORDER      = 4;          // 确认收货
    public static final int           AUTH_SUCCESS    = 5;          // 认证成功
    public static final int           AUTH_FAILED     = 6;          // 认证失败
    public static final int           FOGET_PASSWORD     = 7;       // 忘记密码
    
    public Context context;
    public MobileMessageModel(Context context) {
        this.context = context;
    }

    public void sendMessage() {
        
    }

}
