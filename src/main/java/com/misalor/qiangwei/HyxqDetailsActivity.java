/*
 * Shows one membership-tier benefit card and lets the user claim it. The card summary arrives as
 * the "bean" extra. When the "flag" extra is true, the screen fetches full details into jsonData
 * and renders them. Otherwise it shows a disabled button naming the level needed. A successful
 * claim decrements the local quantity and re-renders. Tapping the card opens CZKDetailsActivity
 * with name, end date and count, and the query button opens WdkqActivity.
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
import com.misalor.Constant;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Card;
import com.misalor.bean.Msg;
import com.misalor.bean.MsgDetails;
import com.misalor.bean.Result;
import com.misalor.utils.DateUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.AlertDialog;

import okhttp3.Call;
import okhttp3.Response;

public class HyxqDetailsActivity extends BaseActivity {

    @InjectView(R.id.hytq_details_duihuan)
    TextView receive;
    @InjectView(R.id.hytq_details_introduce)
    TextView introduce;
    @InjectView(R.id.hytq_details_level)
    TextView mLevel;
    @InjectView(R.id.hyyq_details_title)
    TextView cardname;
    @InjectView(R.id.hyyq_details_content)
    TextView cardcontent;
    @InjectView(R.id.hyyq_details_time)
    TextView cardtime;
    @InjectView(R.id.hyyq_details_details)
    RelativeLayout cardBg;
    Msg.MsgList bean; //从前面数据得到的bean

    Msg.MsgList jsonData; //从网络请求得到的bean

    @Override
    protected int getLayout() {
        return R.layout.activity_hyxq_details;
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
        bean = (Msg.MsgList) getIntent().getSerializableExtra("bean");
        boolean flag = getIntent().getBooleanExtra("flag", false);
        // Without the flag, jsonData is never loaded, so a later claim tap does nothing and the
        // card tap sends an empty card bean.
        if (flag) {
            pullNet();
        } else {
            // This must run after injection, because setting the click listener made the view
            // clickable again.
            receive.setClickable(false);
            receive.setText("升级到"+Constant.getVip(bean.getUseLevel()) + "可领取");
            receive.setBackgroundResource(R.drawable.text_shap_gray);
            mLevel.setText(Constant.getVip(bean.getUseLevel()));
            introduce.setText(bean.getDescription());
        }
    }

    private void pullNet() {
        // Writes the account id into the incoming bean, and receiveNet later posts this same
        // object.
        bean.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/CardConfigGradeDetail", bean, new NetUtils.NetDataBack() {
            @Override
            public void onback(String str, Call call, Response response) {
                Gson g = new Gson();
                MsgDetails md = g.fromJson(str, MsgDetails.class);
                if (md.getResultCode().equals("F000000")) {
                    jsonData = md.getJsonData();
                    updateUI();
                }
            }

            @Override
            public void onError(String str) {

            }
        });
    }

    /**
     * The name and validity come from the incoming bean, while the quantity, level and description
     * come from the fetched jsonData. A quantity of 0 or less shows the claimed state. A quantity
     * of 2 shows "立即领取 x2" and enables the button.
     */
    private void updateUI() {
        cardBg.setBackgroundResource(R.mipmap.bg_card);
        cardname.setText(bean.getCardName());
        cardtime.setText("有效期 :" + bean.getExpiredDay() + "天");
        if (jsonData.getCardQuantity() <= 0) {
            receive.setClickable(false);
            receive.setText("已领取");
            receive.setBackgroundResource(R.drawable.text_shap_gray);
            mLevel.setText(Constant.getVip(jsonData.getUseLevel()));
            introduce.setText(jsonData.getDescription());
        } else {
            // 更新UI
            receive.setClickable(true);
            receive.setText("立即领取 x" + jsonData.getCardQuantity());
            receive.setBackgroundResource(R.drawable.text_selector_login);
            mLevel.setText(Constant.getVip(jsonData.getUseLevel()));
            introduce.setText(jsonData.getDescription());
        }
    }

    @OnClick({R.id.jdhy_details_back, R.id.hytq_details_duihuan, R.id.hytq_details_query, R.id.hyyq_details_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jdhy_details_back:
                finish();
                break;
            case R.id.hyyq_details_details:
                // This local shadows the bean field, and only the values copied from jsonData get
                // set on it.
                Card.JsonDataBean bean = new Card.JsonDataBean();
                if (jsonData != null) {
                    bean.setCardName(jsonData.getCardName());
                    bean.setExpEndDates(DateUtils.getEndData(jsonData.getExpiredDay()));
                    bean.setCardCount(jsonData.getCardCount());
                }
                Intent intent = new Intent(this, CZKDetailsActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            case R.id.hytq_details_duihuan:
                // Guarded so that a claim is only sent after the details have loaded.
                if (jsonData != null)
                    receiveNet();
                break;
            case R.id.hytq_details_query:
                startActivity(new Intent(this, WdkqActivity.class));
                break;
        }
    }

    private void alert() {
        // Changes only the local count. For example, a quantity of 1 becomes 0, and updateUI
        // switches to the claimed state without fetching again.
        jsonData.setCardQuantity(jsonData.getCardQuantity() - 1);
        updateUI();
        new AlertDialog(this).builder().setTitle("恭喜你领取成功").setMsg("已放入您的卡券中").show();
    }

    private void receiveNet() {
        bean.setAccount_Id(mUser.getAccount_Id());
        // The claim request carries the value from DateUtils.getDate() in its end-date field.
        bean.setExpEndDates(DateUtils.getDate());
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/ReceiveCardInfo", bean, new NetUtils.NetDataBack() {
            @Override
            public void onback(String str, Call call, Response response) {
                Gson g = new Gson();
                Result r = g.fromJson(str, Result.class);
                if (r.getResultCode().equals("F000000")) {
                    alert();
                } else
                    showToast("领取失败");
            }

            @Override
            public void onError(String str) {

            }
        });
    }
}
