/*
 * A single shared instance starts Alipay and WeChat payments and reports each outcome through a
 * ShareCallBack on the main thread. Alipay's payV2 call runs on a pool thread, and the mapped
 * status is posted back. For WeChat, doPayWx stores the callback and app id, and the result must
 * later be passed to onWxResp, which delivers it to that stored callback once.
 */
package com.misalor.easypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.misalor.bean.PayWeixin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付宝、微信支付，结果在主线程回调
 */
public class EasyPayShare {
    private static EasyPayShare mInstance = new EasyPayShare();
    /**
     * Bound to the main looper so callbacks can touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 等待 WXPayEntryActivity 回调的微信支付
     */
    private ShareCallBack wxCallBack;
    private String wxAppId;

    public static EasyPayShare getInstance() {
        return mInstance;
    }

    /**
     * 支付宝：9000 成功，6001 取消，其它失败
     */
    public void doPayAli(final String orderInfo, final Activity activity, final ShareCallBack callBack) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A null result map yields a null status, which falls through to the failure
                // branch.
                final String status = result == null ? null : result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            callBack.onSuccess("支付成功");
                        } else if ("6001".equals(status)) {
                            callBack.onCanceled("支付取消");
                        } else {
                            callBack.onFailed("支付失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * 微信：结果由 WXPayEntryActivity 交给 onWxResp
     */
    public void doPayWx(Activity activity, PayWeixin.JsonDataBean data, ShareCallBack callBack) {
        // Kept so that getWxAppId can hand the same id to the code receiving WeChat's reply.
        wxAppId = data.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId);
        api.registerApp(wxAppId);
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackag();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // Stored before sendReq so that a reply arriving afterward finds it. Starting a second
        // payment first replaces it, and only the newer callback is told.
        wxCallBack = callBack;
        // A failed send clears the stored callback and reports failure at once, so no reply is
        // awaited.
        if (!api.sendReq(req)) {
            wxCallBack = null;
            callBack.onFailed("未安装微信");
        }
    }

    public String getWxAppId() {
        return wxAppId;
    }

    /**
     * 微信支付结果：0 成功，-2 取消，其它失败
     */
    public void onWxResp(int errCode) {
        // Read and cleared before dispatch, so a repeated or unsolicited reply finds null and is
        // ignored.
        ShareCallBack callBack = wxCallBack;
        wxCallBack = null;
        if (callBack == null) {
            return;
        }
        if (errCode == 0) {
            callBack.onSuccess("支付成功");
        } else if (errCode == -2) {
            callBack.onCanceled("支付取消");
        } else {
            callBack.onFailed("支付失败");
        }
    }
}
