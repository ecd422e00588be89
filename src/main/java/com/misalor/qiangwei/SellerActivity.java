/*
 * Form screen that collects a name, phone and address and submits them to the server. onClick
 * sends the submit view to pullNet. pullNet trims the three inputs and rejects empty ones or a
 * phone that PhoneJudgeUtils.judgePhoneNums refuses; otherwise it posts a SellerAdd body. Only a
 * result code of F000000 brings up the confirmation dialog, and that dialog's button closes the
 * screen.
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
import com.misalor.bean.Result;
import com.misalor.bean.SellerAdd;
import com.misalor.utils.NetUtils;
import com.misalor.utils.PhoneJudgeUtils;
import com.misalor.view.AlertDialog;

import okhttp3.Call;
import okhttp3.Response;

public class SellerActivity extends BaseActivity {

    @InjectView(R.id.seller_name)
    EditText name;
    @InjectView(R.id.seller_phone)
    EditText phone;
    @InjectView(R.id.seller_address)
    EditText address;
    /**
     * Trimmed copies of the inputs, refreshed on every submit.
     */
    private String nameStr;
    private String phoneStr;
    private String addressStr;

    @Override
    protected int getLayout() {
        return R.layout.activity_seller;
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

    @OnClick({R.id.seller_back, R.id.seller_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seller_back:
                finish();
                break;
            case R.id.seller_submit:
                pullNet();
                break;
        }
    }

    void pullNet() {
        nameStr = name.getText().toString().trim();
        phoneStr = phone.getText().toString().trim();
        addressStr = address.getText().toString().trim();
        // Checks run in order, so an empty field is reported before a bad phone number. Either
        // case shows a toast and sends nothing.
        if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(addressStr)) {
            showToast("所填选项不能为空!!!");
        } else if (!PhoneJudgeUtils.judgePhoneNums(phoneStr)) {
            showToast("手机号格式不正确!!!");
        } else {
            SellerAdd add = new SellerAdd();
            add.setAddress(addressStr);
            add.setName(nameStr);
            add.setPhone(phoneStr);
            NetUtils.getInstance().post("https://203.0.113.10/api/Merchant/AddMerchantSettledInfo", add, new NetUtils.NetDataBack() {
                @Override
                public void onback(String result, Call call, Response response) {
                    Gson gson = new Gson();
                    Result r = gson.fromJson(result, Result.class);
                    // Any other result code ends with no message, and the form stays open.
                    if (r.getResultCode().equals("F000000")) {
                        new AlertDialog(SellerActivity.this)
                                .builder()
                                .setCancelable(false)
                                .setTitle("恭喜您提交成功")
                                .setMsg("客服将在24小时内联系您")
                                .setNegativeButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    }
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }
}
