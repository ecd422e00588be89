/*
 * Shows one membership card or coupon handed over through the launching intent and lets the user
 * exchange points for it. setListener reads the "flag", "score" and "bean" extras, fills the text
 * views and enables or greys the exchange button. onClick then goes back, opens
 * CZKDetailsActivity, or shows a confirmation dialog whose confirm button calls receiveNet. The
 * score field is lowered after a successful exchange, and onBack hands it back to the caller as
 * the result.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Card;
import com.misalor.bean.Msg;
import com.misalor.bean.Result;
import com.misalor.utils.DateUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.AlertDialog;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 会员及优惠券详情页
 */
public class JdhyYhqActivity extends BaseActivity {
    /**
     * Card data from the "bean" extra; receiveNet also posts this object as its request body.
     */
    Msg.MsgList msg;
    //标题
    @InjectView(R.id.jdhy_details_title)
    TextView title;
    //内容
    @InjectView(R.id.jdhy_details_content)
    TextView content;
    //有效期
    @InjectView(R.id.hyyq_details_time)
    TextView time;
    //兑换按钮
    @InjectView(R.id.jdhy_details_duihuan)
    TextView duihuan;
    @InjectView(R.id.jdhy_details_toolbar)
    TextView toolbar;
    @InjectView(R.id.jdhy_details_details)
    RelativeLayout cardBg;
    /**
     * Points balance from the "score" extra (0 when absent), returned to the caller by onBack.
     */
    int score;


    @Override
    protected int getLayout() {
        return R.layout.activity_jdhy_details;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        // The caller decides through "flag" whether the exchange is allowed; when it is false or
        // missing, the button is grey and not clickable.
        boolean flag = getIntent().getBooleanExtra("flag", false);
        if (flag) {
            duihuan.setBackgroundResource(R.drawable.text_selector_login);
            duihuan.setClickable(true);
        } else {
            duihuan.setBackgroundResource(R.drawable.text_shap_gray);
            duihuan.setClickable(false);
        }
        score=getIntent().getIntExtra("score",0);
        // The extra is used right away below without a check, so the caller has to put a
        // Msg.MsgList under "bean".
        msg = (Msg.MsgList) getIntent().getSerializableExtra("bean");
        title.setText(msg.getCardName());
        content.setText(msg.getDescription());
        //格式化时间
        time.setText("有效期至 :" + DateUtils.getEndData(msg.getExpiredDay()));
        duihuan.setText(msg.getIntegralnum() + "积分兑换");
        toolbar.setText(msg.getCardName());
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.jdhy_details_back, R.id.jdhy_details_details, R.id.jdhy_details_duihuan})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.jdhy_details_back:
                onBack();
                break;
            //查看可使用至详情界面
            case R.id.jdhy_details_details:
                // When msg is null an empty bean is still passed on, so the details screen always
                // receives a "bean" extra.
                Card.JsonDataBean bean=new Card.JsonDataBean();
                if (msg!=null){
                    bean.setCardName(msg.getCardName());
                    bean.setExpEndDates(DateUtils.getEndData(msg.getExpiredDay()));
                    bean.setCardCount(msg.getCardCount());
                }

                Intent intent = new Intent(this, CZKDetailsActivity.class);
                intent.putExtra("bean",bean);
                startActivity(intent);
                break;
            //兑换
            case R.id.jdhy_details_duihuan:
                // The button labelled cancel is the positive one and does nothing; the confirm
                // label sits on the negative button, which greys the exchange button before
                // sending so it cannot be pressed again.
                new AlertDialog(this).builder().setTitle("是否确认兑换").setMsg("<font color='#ff0000'>-" + msg.getIntegralnum() + "积分</font>").
                        setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        duihuan.setBackgroundResource(R.drawable.text_shap_gray);
                        duihuan.setClickable(false);
                        receiveNet();
                    }
                }).show();
                break;

        }
    }

    private void receiveNet() {
        // The account id and the formatted expiry are written into msg itself before it is posted.
        msg.setAccount_Id(mUser.getAccount_Id());
        msg.setExpEndDates(DateUtils.getEndData(msg.getExpiredDay()));
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/ReceiveCardInfo", msg, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                Result r = g.fromJson(s, Result.class);
                if (r.getResultCode().equals("F000000")) {
                    showToast("领取成功");
                    // Example: a balance of 500 and a card costing 120 leave 380, which onBack
                    // then sends back to the caller.
                    score=score-msg.getIntegralnum();
                    onBack();
                } else {
                    showToast("领取失败");
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Routing the system back key through onBack means the score result is set on that path
        // too.
        onBack();
    }

    void onBack() {
        Intent intent = getIntent();
        intent.putExtra("score", score);
        // The incoming intent is reused, so the caller gets its original extras plus the updated
        // "score", with result code 1.
        setResult(1, intent);
        finish();
    }


}
