/*
 * Redeems an activation code typed by the user. The activate button reads and trims the input,
 * then posts it with the account id. On a success result code, the response data goes to update,
 * which builds a dialog title and message from the activation state and the remaining attempts.
 * The back button just closes the screen.
 */
package com.misalor.qiangwei;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CardActivas;
import com.misalor.utils.NetUtils;
import com.misalor.view.AlertDialog;

import okhttp3.Call;
import okhttp3.Response;

public class MyDhActivity extends BaseActivity {


    @InjectView(R.id.dh_activation)
    EditText activation;
    /**
     * update fills title and msg for the result dialog; they stay in fields between calls.
     */
    private String title;
    private String msg;
    @Override
    protected int getLayout() {
        return R.layout.myself_dh_layout;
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

    }

    @OnClick({R.id.myself_dh_back, R.id.dh_jihuo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myself_dh_back:
                finish();
                break;
            case R.id.dh_jihuo:
                activation();
                break;
        }
    }

    public void activation() {
        String edit = activation.getText().toString().trim();
        // Blank or whitespace-only input is rejected locally and no request is sent.
        if (TextUtils.isEmpty(edit)) {
            showToast("兑换码不能为空");
        } else {
            CardActivas ca = new CardActivas();
            ca.setAccount_Id(mUser.getAccount_Id());
            ca.setActivationCode(edit);
            NetUtils.getInstance().post("https://203.0.113.10/api/Card/ActivationCardOne",ca,new NetUtils.NetDataBack(){

                @Override
                public void onback(String s, Call call, Response response) {
                    Gson g = new Gson();
                    CardActivas c = g.fromJson(s,CardActivas.class);
                    // Only the result code F000000 leads to the dialog; any other code shows a
                    // failure toast.
                    if (c.getResultCode().equals("F000000")){
                        update(c.getJsonData());
                    }else {
                        showToast("激活失败");
                    }
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    private void update(CardActivas.JsonDataBean jsonData) {

        switch (jsonData.getActivationstate()){
            case 1:
//               激活成功
                title = "恭喜您,激活成功";
                msg = "金顶洗车"+jsonData.getCardName()+"一张,请在“我的卡包”中查看";
                break;
            case 2:
//               用户已经使用此卡
                title = "提示";
                msg = "该卡已被激活 请重新输入";
                break;
            case 3:
//              激活码不存在
                title = "提示";
                msg = "激活码不存在";
                break;
            case 4:
                title = "提示";
                msg = "激活失败";

                break;
        }
        // Appends the remaining attempt count. For example, 3 remaining adds a line saying 3 more
        // wrong entries are allowed. A count of -1 replaces the whole message with the daily-limit
        // notice.
        msg = msg+"<br>还可以输错"+jsonData.getRemainTimes()+"次</br>";
        if (jsonData.getRemainTimes()==-1){
            msg = "您今天的激活次数已使用完";
        }
        new AlertDialog(this).builder().setTitle(title).setMsg(msg).show();

    }
}
