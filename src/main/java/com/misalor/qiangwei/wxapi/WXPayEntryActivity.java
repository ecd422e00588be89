/*
 * Receives WeChat pay results. onCreate and onNewIntent hand the incoming intent to an SDK API
 * built with the app id from EasyPayShare, and the SDK calls back onResp. A pay response forwards
 * its error code to EasyPayShare, and a successful payment of an order from the order list also
 * posts an Order event. The activity finishes after every response.
 */
package com.misalor.qiangwei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.misalor.bean.Order;
import com.misalor.easypay.EasyPayShare;
import com.misalor.utils.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, EasyPayShare.getInstance().getWxAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before the new intent is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EasyPayShare.getInstance().onWxResp(resp.errCode);
            // 订单列表里付款的订单，通知 QbddqbFragment 改为已付款
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && "4".equals(SPUtils.getInstance(this).pop("key_pay"))) {
                EventBus.getDefault().post(new Order());
            }
        }
        finish();
    }
}
