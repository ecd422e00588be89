/*
 * Checks out one service. setListener reads the merchant and service from the intent and shows the
 * prices, the two method rows set flag, and the pay button sends a Pay request. When the server
 * answers with code F000000, the order goes to EasyPayShare as Alipay when flag is true or WeChat
 * when it is false. A successful payment ends in paySuccess, which returns the starting intent as
 * the result and closes the screen. A cancelled or failed payment only shows a toast, and the
 * screen stays open.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Pay;
import com.misalor.bean.PayWeixin;
import com.misalor.bean.SellerDetails;
import com.misalor.easypay.EasyPayShare;
import com.misalor.easypay.ShareCallBack;
import com.misalor.utils.NetUtils;
import com.misalor.view.BottomPopWindow;

import okhttp3.Call;
import okhttp3.Response;

public class PayActivity extends BaseActivity {


    /**
     * One handler serves all five buttons bound in the view injector, chosen by view id.
     */
    @OnClick({R.id.pay_back, R.id.pay_card, R.id.pay_weixin, R.id.pay_zhifubao, R.id.pay_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_back:
                finish();
                break;
            case R.id.pay_card:
                BottomPopWindow.getInstance().payCard(this, new BottomPopWindow.OnCallBack() {
                    @Override
                    public void back(String s) {
                        // The text the voucher popup hands back replaces the daijinquan label.
                        daijinquan.setText(s);
                    }
                }).show();
                break;
            case R.id.pay_zhifubao:
                // flag true means Alipay. The two check images are swapped so only the chosen row
                // looks selected.
                flag = true;
                zhifubaoImg.setImageResource(R.mipmap.xfjlxaunzhong);
                weixinImg.setImageResource(R.mipmap.xfjlweixuanzhong);
                break;
            case R.id.pay_weixin:
                flag = false;
                weixinImg.setImageResource(R.mipmap.xfjlxaunzhong);
                zhifubaoImg.setImageResource(R.mipmap.xfjlweixuanzhong);
                break;

            case R.id.pay_pay:
                pullNet();
                break;
        }
    }

    /**
     * Shows a progress dialog, which both callbacks below dismiss. It then fills the request from
     * the signed-in user and the fields set in setListener. When the activity was started with
     * seller true, those fields stay null and 0 and are sent that way.
     */
    private void pullNet() {
        setProgressContent("请求中");
        showProgressDialog();
        Pay pay = new Pay();
        pay.setAccount_Id(mUser.getAccount_Id());
        pay.setMerName(merName);
        pay.setMerCode(merCode);
        pay.setSerCode(serCode);
        // flag starts false, so unless the Alipay row was tapped the method sent is 1, which is
        // WeChat.
        pay.setPayMethod(flag ? 2 : 1);

        NetUtils.getInstance().post("https://203.0.113.1/api/Payment/ServicePayment", pay, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                PayWeixin payWeixin = new Gson().fromJson(s, PayWeixin.class);
                // Any other result code shows the server's message, and no payment is started.
                if (!payWeixin.getResultCode().equals("F000000")) {
                    showToast(payWeixin.getResultMessage());
                } else if (flag) {
                    // Alipay needs only the order code from the reply, which is also kept in
                    // orderInfo.
                    orderInfo = payWeixin.getJsonData().getOrdercode();
                    aliPay(orderInfo);
                } else {
                    // WeChat receives the whole reply payload.
                    wxPay(payWeixin.getJsonData());
                }

                dissmissProgressDialog();
            }

            @Override
            public void onError(String error) {
                // A network failure only closes the dialog; no message is shown.
                dissmissProgressDialog();
            }
        });
    }

    /**
     * Success leads to paySuccess. Cancel and failure only show a toast, so the user can tap pay
     * again, which sends a new request.
     */
    public void aliPay(String orderInfo) {
        EasyPayShare.getInstance().doPayAli(orderInfo, PayActivity.this, new ShareCallBack() {
            @Override
            public void onSuccess(String msg) {
                paySuccess();
            }

            @Override
            public void onCanceled(String msg) {
                Toast.makeText(PayActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //开始支付微信
    private void wxPay(PayWeixin.JsonDataBean wXPayModel) {
        // Handles the outcomes the same way as aliPay, but EasyPayShare receives the WeChat
        // payload object instead of an order string.
        EasyPayShare.getInstance().doPayWx(PayActivity.this, wXPayModel, new ShareCallBack() {
            @Override
            public void onSuccess(String msg) {
                paySuccess();
            }

            @Override
            public void onCanceled(String msg) {
                Toast.makeText(PayActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The selected service from the "bean" extra; its code becomes serCode.
     */
    SellerDetails.JsonDataBean.MerSerListBean bean;
    private boolean flag;
    @InjectView(R.id.pay_zhifubao_choose)
    ImageView zhifubaoImg;
    @InjectView(R.id.pay_weixin_choose)
    ImageView weixinImg;
    @InjectView(R.id.pay_daijinquan)
    TextView daijinquan;
    @InjectView(R.id.pay_shop)
    TextView shop;
    @InjectView(R.id.pay_content)
    TextView content;
    @InjectView(R.id.pay_old_money)
    TextView oldMoney;
    @InjectView(R.id.pay_new_money)
    TextView newMoney;
    @InjectView(R.id.pay_pay_money)
    TextView payMoney;
    @InjectView(R.id.pay_youhui)
    TextView payYouthui;
    /**
     * The last Alipay order code, empty until a successful Alipay reply.
     */
    String orderInfo = "";

    /**
     * Used as result codes in paySuccess, chosen by the "order" and "seller" extras.
     */
    public static final int SELLER_REQUEST_CODE = 18;
    public static final int ORDER_REQUEST_CODE = 17;

    String merName;
    int merCode, serCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        // With seller true, nothing is read or shown here, and merName, merCode and serCode keep
        // their defaults.
        boolean seller = getIntent().getBooleanExtra("seller", false);
        if (!seller) {
            merName = getIntent().getStringExtra("title");
            merCode = getIntent().getIntExtra("merCode", 0);
            // This extra is required when seller is false: if it is missing, bean is null and the
            // next line throws.
            bean = (SellerDetails.JsonDataBean.MerSerListBean) getIntent().getSerializableExtra("bean");
            serCode = bean.getSerCode();

            shop.setText(merName);
            content.setText(bean.getSerName());
            oldMoney.setText("￥" + bean.getOriginalPrice());
            payYouthui.setText("立减" + bean.getDiscountPrice() + "元");
            newMoney.setText("￥" + bean.getCurrentPrice());
            // The current price fills both the new-price label and the amount-to-pay label.
            payMoney.setText("￥" + bean.getCurrentPrice());
        }
    }

    @Override
    protected void getData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Result code 17 is set when the "order" extra is true, then 18 when "seller" is true. With
     * both true, the later call wins and 18 is returned. With neither, no result is set and the
     * caller gets RESULT_CANCELED. The starting intent itself goes back as the data.
     */
    public void paySuccess() {
        Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
        Intent intent = getIntent();
        boolean order = intent.getBooleanExtra("order", false);
        if (order) {
            setResult(ORDER_REQUEST_CODE, intent);
        }
        boolean seller = intent.getBooleanExtra("seller", false);
        if (seller) {
            setResult(SELLER_REQUEST_CODE, intent);
        }
        finish();
    }
}
