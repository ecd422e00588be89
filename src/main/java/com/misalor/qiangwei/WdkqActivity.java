/*
 * Shows the user's wash-card counts in three categories (bought, gifted, received) and redeems
 * activation codes. getData posts the account id to the card-type list endpoint, and updateUI
 * writes each returned count into a counter field and its label. activation sends the trimmed
 * code; a successful reply goes to update, which shows a dialog built from the activation state
 * and then calls updateList. updateList adds the newly granted counts onto the same counters, so
 * the counts loaded first are the base for these increments. Tapping a category row opens
 * MyWdkqActivity with index 1, 2 or 3, and a result that carries data finishes this screen too.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.CardActivas;
import com.misalor.bean.CardNum;
import com.misalor.utils.NetUtils;
import com.misalor.view.AlertDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WdkqActivity extends BaseActivity {
    @InjectView(R.id.wdkq_activation)
    EditText activaEdit;
    /**
     * Counters for server card types 1, 2 and 3 (bought, gifted, received). They start at 0, are
     * assigned by updateUI and increased by updateList.
     */
    int buyNUm = 0;
    int giftNum = 0;
    int receiveNum = 0;
    @InjectView(R.id.wdkq_buy_text)
    TextView buyText;
    @InjectView(R.id.wdkq_gift_text)
    TextView giftText;
    @InjectView(R.id.wdkq_receive_text)
    TextView receiveText;
    /**
     * Set by update just before the dialog is shown; a state that matches no case keeps the values
     * from the previous activation.
     */
    private String title, msg;
    /**
     * Request code for MyWdkqActivity; onActivityResult matches it to close this screen as well.
     */
    public final static int FINISH_FLAG = 0x101;

    @Override
    protected int getLayout() {
        return R.layout.activity_wdkq;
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
        pullNet();
    }

    private void pullNet() {
        CardNum num = new CardNum();
        // The request carries only the account id, and Gson parses the reply into the same CardNum
        // class.
        num.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/Card/GetCardTypeList", num, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {

                Gson g = new Gson();
                CardNum cardNum = g.fromJson(s, CardNum.class);

                // Labels change only when the result code equals this constant; any other code, or
                // a call to onError, leaves them as they were.
                if (cardNum.getResultCode().equals("F000000")) {
                    updateUI(cardNum.getJsonData());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void updateUI(List<CardNum.JsonDataBean> beans) {
        // Entries with a type other than 1, 2 or 3 are skipped. Example: [{type 1, counts 4},
        // {type 3, counts 0}] sets the bought label to "洗车卡(4)" and the received label to
        // "洗车卡(0)", and leaves the gifted label unchanged.
        for (int x = 0; x < beans.size(); x++) {
            CardNum.JsonDataBean b = beans.get(x);
            switch (b.getType()) {
                case 1:
                    buyNUm = b.getCounts();
                    buyText.setText("洗车卡(" + buyNUm + ")");
                    break;
                case 2:
                    giftNum = b.getCounts();
                    giftText.setText("洗车卡(" + giftNum + ")");
                    break;

                case 3:
                    receiveNum = b.getCounts();
                    receiveText.setText("洗车卡(" + receiveNum + ")");
                    break;
            }
        }
    }

    @OnClick({R.id.wdkq_back, R.id.wdkq_jihuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wdkq_back:
                finish();
                break;
            case R.id.wdkq_jihuo:
                activation();
                break;
        }
    }

    @OnClick({R.id.wdkq_buy_layout, R.id.wdkq_gift_layout, R.id.wdkq_receive_layout})
    public void onclickItem(View view) {

        // The index extra tells MyWdkqActivity which category to show. It uses the same numbers as
        // the server types in updateUI: 1 bought, 2 gifted, 3 received.
        Intent intent = new Intent(WdkqActivity.this,MyWdkqActivity.class);

        switch (view.getId()){
            case R.id.wdkq_buy_layout:
                //购买的卡包
                intent.putExtra("index",1);
                break;

            case R.id.wdkq_gift_layout:
                //赠送的卡包
                intent.putExtra("index",2);
                break;

            case R.id.wdkq_receive_layout:
                //领取的卡包
                intent.putExtra("index",3);
                break;
        }

        // Started for a result so that onActivityResult can close this screen when the child
        // returns data.
        startActivityForResult(intent,FINISH_FLAG);

    }

    public void activation() {

        // Trimmed so that input of only spaces counts as empty and shows the "兑换码不能为空" (code
        // cannot be empty) toast without sending a request.
        String code = activaEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("兑换码不能为空");
        } else {
            final CardActivas ca = new CardActivas();
            ca.setAccount_Id(mUser.getAccount_Id());
            ca.setActivationCode(code);
            NetUtils.getInstance().post("https://203.0.113.10/api/Card/ActivationCardOne", ca, new NetUtils.NetDataBack() {
                @Override
                public void onback(String s, Call call, Response response) {
                    Gson g = new Gson();
                    CardActivas c = g.fromJson(s, CardActivas.class);
                    // Any other result code shows the "激活失败" (activation failed) toast, and the
                    // counts are left as they were.
                    if (c.getResultCode().equals("F000000")) {
                        update(c.getJsonData());
                    } else {
                        showToast("激活失败");
                    }
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }


    private void update(CardActivas.JsonDataBean b) {
        // State 1 means success and names the card. States 2 (already activated), 3 (code not
        // found) and 4 (failed) each append the number of wrong tries left, wrapped in br tags.
        switch (b.getActivationstate()) {
            case 1:
                //激活成功
                title = "恭喜您,激活成功";
                msg = "金顶洗车" + b.getCardName() + "一张,请在“我的卡包”中查看";
                break;
            case 2:
                title = "提示";
                msg = "该码已被激活过";
                msg += "<br>还可以输错" + b.getRemainTimes() + "次</br>";
                break;
            case 3:
                title = "提示";
                msg = "激活码不存在";
                msg += "<br>还可以输错" + b.getRemainTimes() + "次</br>";
                break;

            case 4:
                title = "提示";
                msg = "激活失败";
                msg += "<br>还可以输错" + b.getRemainTimes() + "次</br>";
                break;
        }
        // A remaining count of -1 replaces the message but keeps the title chosen above. Example:
        // state 3 with remainTimes -1 shows the title "提示" with only the daily-limit message.
        if (b.getRemainTimes() == -1) {
            msg = "您今天的激活次数已使用完";
        }

        new AlertDialog(this).builder().setTitle(title).setMsg(msg).show();
        // Runs after the dialog for every state and applies whatever actList the reply carries.
        updateList(b.getActList());
    }

    private void updateList(List<CardActivas.JsonDataBean.ActListBean> beans) {
        // Adds rather than assigns, unlike updateUI. Example: buyNUm 4 plus an entry {type 1,
        // counts 1} shows "洗车卡(5)".
        for (int x = 0; x < beans.size(); x++) {
            CardActivas.JsonDataBean.ActListBean bean = beans.get(x);

            switch (bean.getType()) {
                case 1:
                    //购买的卡包
                    buyNUm += bean.getCounts();
                    buyText.setText("洗车卡(" + buyNUm + ")");
                    break;

                case 2:
                    //赠送的卡包
                    giftNum += bean.getCounts();
                    giftText.setText("洗车卡(" + giftNum + ")");
                    break;

                case 3:
                    //领取的卡包
                    receiveNum += bean.getCounts();
                    receiveText.setText("洗车卡(" + receiveNum + ")");
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the child finishes without setting result data, data is null and this screen stays
        // open.
        if (data != null) {
            switch (requestCode) {
                case FINISH_FLAG:
                    WdkqActivity.this.finish();
                    break;

            }
        }
    }
}
