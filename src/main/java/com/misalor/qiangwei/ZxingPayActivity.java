/*
 * Shows the price details of a scanned wash order and takes payment by Alipay or WeChat. getData
 * fills the price views from the serializable extra and keeps the last four characters of the code
 * extra. onClick records the chosen method in flag, and the pay button calls pullNet. pullNet
 * posts the account, code and method, and on the success result code hands the reply to aliPay or
 * wxPay. A successful payment ends in backFinish, which returns the launching intent with a pay
 * flag under ALL_PAY_REQUEST.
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
import com.misalor.bean.CardPay;
import com.misalor.bean.PayWeixin;
import com.misalor.bean.Zxing;
import com.misalor.easypay.EasyPayShare;
import com.misalor.easypay.ShareCallBack;
import com.misalor.utils.NetUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ZxingPayActivity extends BaseActivity {
    /**
     * Serves both as the request code used by the caller and as the result code set in backFinish.
     */
    public static final int ALL_PAY_REQUEST = 0x99;

    @InjectView(R.id.pay_zhifubao_choose)
    ImageView zhifubaoImg;
    @InjectView(R.id.pay_weixin_choose)
    ImageView weixinImg;


    @InjectView(R.id.business_name)
    TextView name;
    @InjectView(R.id.service_content)
    TextView content;
    @InjectView(R.id.order_money)
    TextView ordermoney;
    @InjectView(R.id.favourable_money)
    TextView favmoney;
    @InjectView(R.id.pay_card_new_money)
    TextView newmoney;
    @InjectView(R.id.pay_card_money)
    TextView paymoney;

    String code;
    CardPay.JsonDataBean bean;
    Zxing.JsonDataBean jsonData;


    @Override
    protected int getLayout() {
        return R.layout.zxing_pay_layout;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {
      code=getIntent().getStringExtra("code");
        // code must hold at least four characters, or substring throws
        // StringIndexOutOfBoundsException. Example: "A1B2C3D4" becomes "C3D4", the device code
        // later sent by pullNet.
        code=code.substring(code.length()-4,code.length());
        // The extra must hold a Zxing.JsonDataBean, since every following line reads from it
        // directly.
        Zxing.JsonDataBean bean= (Zxing.JsonDataBean) getIntent().getSerializableExtra("zxing");
        name.setText("示例洗车");
        content.setText(bean.getServiceItems());
        ordermoney.setText("￥"+bean.getOriginalAmt()+"元");
        favmoney.setText("立减"+bean.getDiscountPrice()+"元");
        newmoney.setText("￥"+bean.getAmt());
        paymoney.setText("￥"+bean.getAmt());


    }

    /**
     * Defaults to false, so WeChat (method 1) is used when pay is tapped before any method is
     * chosen.
     */
    private boolean flag ;//true 支付宝

    @OnClick({R.id.pay_weixin, R.id.pay_zhifubao, R.id.pay_card_back, R.id.pay_card_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_weixin:
                flag = false;
                // Only the check icons change here; the choice itself lives in flag and is read
                // both when the request is built and when the reply arrives.
                weixinImg.setImageResource(R.mipmap.xfjlxaunzhong);
                zhifubaoImg.setImageResource(R.mipmap.xfjlweixuanzhong);
                break;
            case R.id.pay_zhifubao:
                flag = true;
                zhifubaoImg.setImageResource(R.mipmap.xfjlxaunzhong);
                weixinImg.setImageResource(R.mipmap.xfjlweixuanzhong);

                break;
            case R.id.pay_card_back:
                finish();
                break;
            case R.id.pay_card_pay:
                pullNet();
                break;

        }
    }

    private void pullNet() {
        setProgressContent("请求中");
        showProgressDialog();
        Zxing.JsonDataBean m = new Zxing.JsonDataBean();
        m.setAccount_Id(mUser.getAccount_Id());
        m.setDeviceCode(code);
        // Maps flag to the server's method code: true gives 2, false gives 1.
        m.setPayMethod(flag?2:1);

        NetUtils.getInstance().post("https://203.0.113.10/api/Payment/ScanPayment", m, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {

                    PayWeixin payWeixin=new Gson().fromJson(s,PayWeixin.class);
                    // Any result code other than F000000 shows the server's message and starts no
                    // payment. The progress dialog is dismissed after whichever branch runs.
                    if (!payWeixin.getResultCode().equals("F000000")) {
                        showToast(payWeixin.getResultMessage());
                    } else if (flag) {
                        orderInfo= payWeixin.getJsonData().getOrdercode();
                        aliPay(orderInfo);
                    } else {
                        wxPay(payWeixin.getJsonData());
                    }

                dissmissProgressDialog();
            }

            @Override
            public void onError(String s) {
                showToast("网络错误");
                dissmissProgressDialog();
            }
        });
    }

    String orderInfo = "";

    public void aliPay(String orderInfo) {
        EasyPayShare.getInstance().doPayAli(orderInfo, this, new ShareCallBack() {
            @Override
            public void onSuccess(String s) {
                // false tells the caller the order was paid through the Alipay path; wxPay passes
                // true.
                backFinish(false);
            }

            @Override
            public void onCanceled(String s) {
                Toast.makeText(ZxingPayActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String s) {
                Toast.makeText(ZxingPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void wxPay(PayWeixin.JsonDataBean model) {
        EasyPayShare.getInstance().doPayWx(this, model, new ShareCallBack() {
            @Override
            public void onSuccess(String s) {
                backFinish(true);
            }

            @Override
            public void onCanceled(String s) {
                Toast.makeText(ZxingPayActivity.this, "支付取消", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailed(String s) {
                Toast.makeText(ZxingPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void backFinish(boolean pay) {
            showToast("支付成功");
            // Reuses the launching intent, so the result carries its original extras alongside
            // pay.
            Intent intent = getIntent();
            intent.putExtra("pay", pay);
            setResult(ALL_PAY_REQUEST, intent);
            finish();
    }

}
