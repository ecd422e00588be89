package com.misalor.easypay;

/**
 * 分享内容（IAliPay、IWeixin 的参数类型）
 */
public class ShareParams {
}
