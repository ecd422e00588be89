/*
 * Declares share, pay and login operations that report through ShareCallBack, plus scene and
 * result code constants.
 */
package com.misalor.easypay;

import com.misalor.bean.PayWeixin;

public interface IWeixin {

    public static final int WXSceneSession = 0;        /**< 聊天界面    */
    public static final int WXSceneTimeline = 1;       /**< 朋友圈      */
    public static final int WXSceneFavorite = 2;       /**< 收藏       */

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_CANCELD = 1 << 1;
    /**
     * The result codes are 1, 2 and 3; since 3 equals 1|2, compare them with == rather than
     * testing bits.
     */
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
     * @param jsonDataBean
     * @param call
     */
    void pay(PayWeixin.JsonDataBean jsonDataBean, ShareCallBack call);

    void login(ShareCallBack call);

}
