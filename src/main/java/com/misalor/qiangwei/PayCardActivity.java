/*
 * Screen that shows a card passed in through the Intent, lets the user pick one of two payment
 * routes, and buys the card. findByid binds the views, and getData fills them from the "bean"
 * extra. A tap on pay_card_pay calls pullNet, which posts a purchase request carrying the selected
 * route. The reply is parsed and handed to payAli or payWx depending on flag. On success both
 * routes end in paySuccess, whose dialog closes the screen and posts a Home event on EventBus.
 */
package com.misalor.qiangwei;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CardPay;
import com.misalor.bean.Home;
import com.misalor.bean.PayWeixin;
import com.misalor.easypay.EasyPayShare;
import com.misalor.easypay.ShareCallBack;
import com.misalor.utils.DateUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.AlertDialog;
import com.misalor.view.BottomPopWindow;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PayCardActivity extends BaseActivity {

    @InjectView(R.id.pay_zhifubao_choose)
    ImageView zhifubaoImg;
    @InjectView(R.id.pay_weixin_choose)
    ImageView weixinImg;
    @InjectView(R.id.pay_card_daijinquan)
    TextView daijinquan;
    /**
     * Selected route. It is true after a tap on pay_zhifubao and false after pay_weixin or by
     * default. pullNet turns it into payMethod and reads it again when the reply arrives, so a tap
     * between the request and the reply changes which branch handles the reply.
     */
    private boolean flag;
    @InjectView(R.id.pay_card_title)
    TextView title;
    @InjectView(R.id.pay_card_name)
    TextView name;
    @InjectView(R.id.pay_card_content)
    TextView content;
    @InjectView(R.id.pay_card_time)
    TextView time;
    @InjectView(R.id.pay_money)
    TextView payMoney;
    @InjectView(R.id.pay_card_new_money)
    TextView newMoney;
    @InjectView(R.id.pay_card_money)
    TextView money;
    @InjectView(R.id.pay_card_youhui)
    TextView youhui;
    private IWXAPI api;
    /**
     * Card chosen before this screen opened, read in getData. pullNet and paySuccess both need it
     * to be set.
     */
    CardPay.JsonDataBean bean;


    @Override
    protected int getLayout() {
        return R.layout.activity_pay_card;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getData() {
        bean = (CardPay.JsonDataBean) getIntent().getSerializableExtra("bean");
        // When the extra is missing, the views keep their layout text.
        if (bean != null) {
            name.setText(bean.getCardName());
            content.setText("可免费洗" + bean.getCardCount() + "次\n" +
                    "云帆自动洗车可使用");
            // The end date shown comes from DateUtils.getEndData applied to the card's expired-day
            // value.
            time.setText("即日起至" + DateUtils.getEndData(bean.getExpiredDay()));
            youhui.setText("立减" + bean.getDiscountPrice() + "元");
            // newMoney and money both show the payment price, while payMoney shows the card price
            // and youhui the discount price.
            newMoney.setText("￥" + bean.getPaymentPrice());
            money.setText("￥" + bean.getPaymentPrice());
            title.setText("购买" + bean.getCardName());
            payMoney.setText("￥" + bean.getCardPrice());
        }

    }

    @OnClick({R.id.pay_weixin, R.id.pay_zhifubao, R.id.pay_card, R.id.pay_card_back, R.id.pay_card_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_card:
                // The popup's callback writes the chosen text into daijinquan. pullNet does not
                // send that text with the purchase.
                BottomPopWindow.getInstance().payCard(this, new BottomPopWindow.OnCallBack() {
                    @Override
                    public void back(String text) {
                        daijinquan.setText(text);
                    }
                }).show();
                break;
            case R.id.pay_weixin:
                flag = false;
                // The two images work as a radio pair: the chosen one gets the selected icon and
                // the other gets the unselected one.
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
        // A fresh JsonDataBean serves as the request body, with only the config code, account id
        // and pay method set. mUser is not declared here, so it comes from BaseActivity.
        CardPay.JsonDataBean pay = new CardPay.JsonDataBean();
        pay.setConfigCode(bean.getConfigCode());
        pay.setAccount_Id(mUser.getAccount_Id());
        // Example: with flag true the body carries payMethod 2, otherwise 1.
        pay.setPayMethod(flag?2:1);
        NetUtils.getInstance().post("https://203.0.113.10/api/Payment/PurchasePayment", pay, new NetUtils.NetDataBack() {
            @Override
            public void onback(String result, Call call, Response response) {
                Gson gson = new Gson();
                PayWeixin payWeixin = gson.fromJson(result, PayWeixin.class);
                // flag is read at reply time. In this branch the ordercode from the reply is kept
                // in orderInfo and passed on; the other branch receives the whole JsonData object.
                if (flag) {
                    orderInfo = payWeixin.getJsonData().getOrdercode();
                    Log.i("---------", orderInfo);
                    payAli(orderInfo);
                } else {
                    payWx(payWeixin.getJsonData());
                }
                // The progress dialog closes once a payment call has been started, and it also
                // closes on error below.
                dissmissProgressDialog();
            }

            @Override
            public void onError(String error) {
                showToast("网络错误");
                dissmissProgressDialog();

            }
        });
    }

    /**
     * Last order code received. Only the flag branch of pullNet sets it.
     */
    String orderInfo = "";


    /**
     * Success leads to paySuccess. Cancel and failure only show a toast and leave the screen open,
     * so the user can try again.
     */
    private void payAli(final String orderInfo) {
        Log.i("订单----》", orderInfo);
        EasyPayShare.getInstance().doPayAli(orderInfo, PayCardActivity.this, new ShareCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("订单----》", orderInfo);
                paySuccess();
            }

            @Override
            public void onCanceled(String result) {
                Toast.makeText(PayCardActivity.this, "支付取消", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailed(String result) {
                Toast.makeText(PayCardActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same outcome handling as payAli, but the whole reply object is passed to doPayWx in place of
     * an order string.
     */
    private void payWx(PayWeixin.JsonDataBean payWeixin) {
        EasyPayShare.getInstance().doPayWx(PayCardActivity.this, payWeixin, new ShareCallBack() {
            @Override
            public void onSuccess(String result) {
                paySuccess();
            }

            @Override
            public void onCanceled(String result) {
                Toast.makeText(PayCardActivity.this, "支付取消", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailed(String result) {
                Toast.makeText(PayCardActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The dialog cannot be cancelled, so the button is its only exit. The button finishes this
     * screen and then posts a Home event to EventBus subscribers.
     */
    public void paySuccess() {
        new AlertDialog(this)
                .builder()
                .setTitle("提示")
                .setCancelable(false)
                .setMsg("恭喜您获得" + bean.getCardName() + "一张")
                .setNegativeButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        EventBus.getDefault().post(new Home());
                    }
                }).show();
    }
}
