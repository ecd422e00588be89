/*
 * Shows one stored-value card configuration, chosen by the "ConfigCode" extra, and lets the user
 * claim it. getData fetches the details into msg. updateUI then draws the title, description,
 * validity and button state from isReceive. A claim posts msg back, and on success switches the
 * button to claimed and shows a dialog. Until the fetch succeeds, msg is null and a claim tap is
 * ignored.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Msg;
import com.misalor.bean.MsgDetails;
import com.misalor.bean.Result;
import com.misalor.utils.DateUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.AlertDialog;

import okhttp3.Call;
import okhttp3.Response;

public class JdhyCZKActivity extends BaseActivity {

    @InjectView(R.id.jdhy_czk_toolbar)
    TextView toolbar;
    @InjectView(R.id.jdhy_czk_duihuan)
    TextView receive;
    @InjectView(R.id.jdhy_czk_title)
    TextView title;
    @InjectView(R.id.jdhy_czk_content)
    TextView content;
    @InjectView(R.id.jdhy_czk_time)
    TextView time;

    /**
     * Defaults to 0 when the extra is absent. It is read in findByid and sent with the detail
     * request.
     */
    int configCode;
    Msg.MsgList msg;

    @Override
    protected int getLayout() {
        return R.layout.activity_jdhy_czk;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
        configCode = getIntent().getIntExtra("ConfigCode", 0);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void getData() {
        pullNet();
    }

    private void pullNet() {
        // This local shadows the field, so the callback stores the reply through
        // JdhyCZKActivity.this.msg; a plain msg there would name the local request object.
        Msg.MsgList msg = new Msg.MsgList();
        msg.setAccount_Id(mUser.getAccount_Id());
        msg.setConfigCode(configCode);
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/CardConfigDetail", msg, new NetUtils.NetDataBack() {
            @Override
            public void onback(String str, Call call, Response response) {
                Gson g = new Gson();
                MsgDetails details = g.fromJson(str, MsgDetails.class);
                if (details.getResultCode().equals("F000000")) {
                    JdhyCZKActivity.this.msg = details.getJsonData();
                    updateUI();
                } else
                    showToast(details.getResultMessage());
            }

            @Override
            public void onError(String str) {

            }
        });
    }

    private void updateUI() {
        toolbar.setText(msg.getCardName());
        title.setText(msg.getCardName());
        content.setText(msg.getDescription());
        time.setText("有效期 :" + msg.getExpiredDay() + "天");
        // Only 1 enables the button; every other value is shown as already claimed.
        if (msg.getIsReceive() == 1) {
            // 未领取
            receive.setClickable(true);
            receive.setText("立即领取");
            receive.setBackgroundResource(R.drawable.text_selector_login);
        } else {
            receive.setClickable(false);
            receive.setText("已领取");
            receive.setBackgroundResource(R.drawable.text_shap_gray);
        }

    }

    @OnClick({R.id.jdhy_czk_back, R.id.jdhy_czk_duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jdhy_czk_back:
                finish();
                break;
            case R.id.jdhy_czk_duihuan:
                if (msg != null)
                    receiveNet();
                break;
        }
    }

    private void receiveNet() {
        // Reuses the fetched msg as the request body, adding the account id and the value from
        // DateUtils.getDate() as its end date.
        msg.setAccount_Id(mUser.getAccount_Id());
        msg.setExpEndDates(DateUtils.getDate());
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/ReceiveCardInfo", msg, new NetUtils.NetDataBack() {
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

    /**
     * Updates only the button locally, without fetching again. The dialog text is the card name
     * followed by "一张".
     */
    public void alert() {
        receive.setClickable(false);
        receive.setText("已领取");
        receive.setBackgroundResource(R.drawable.text_shap_gray);
        new AlertDialog(this).builder().setTitle("恭喜您领取成功").setMsg(msg.getCardName() + "一张").show();
    }
}
