package com.misalor.easypay;

public interface IAliPay {



    /**
     * Codes are 1, 2 and 3; RESULT_FAIL is (1 << 1) | 1 = 3.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_CANCELD = 1 << 1;
    public static final int RESULT_FAIL = 1 << 1 | 1;


    /**
     * 分享
     *
     * @param shareParams
     * @param call
     */
    void share(ShareParams shareParams, ShareCallBack call);

    /**
     * 支付
     *
     * @param params
     * @param call
     */
    void pay(String params, ShareCallBack call);

    void login(ShareCallBack call);

}
