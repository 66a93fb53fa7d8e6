/*
 * Enumerates four result values: success, fail, cancle and error.
 */
package com.seltalio.dpt.bean;

public enum  WXPayResult {
    success,
    fail,
    cancle,
    error
}
