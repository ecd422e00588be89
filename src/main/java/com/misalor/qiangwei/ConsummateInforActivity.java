/*
 * Collects the user's name and plate number and posts them, with the account id, to the
 * add-user-info service. A submit click first checks both inputs for emptiness and toasts the
 * first one missing, and only then calls pullNet. On result code "F000000" the returned user data
 * is stored through SPUtils, the main screen opens and this form finishes. Any other code, or an
 * error, leaves the form open.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Consum;
import com.misalor.bean.Login;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ConsummateInforActivity extends BaseActivity {
    @InjectView(R.id.con_name)
    EditText name;
    @InjectView(R.id.con_carnum)
    EditText carnum;
    @InjectView(R.id.con_commite)
    TextView commite;


    private String carnumber;
    private String peoplename;
    @OnClick({R.id.con_commite})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.con_commite:
                    peoplename=name.getText().toString();
                    carnumber=carnum.getText().toString();
                // Only emptiness is checked; the text is not trimmed, so a name made only of
                // spaces passes.
                if(peoplename.isEmpty()){
                  showToast("姓名不能为空");
                }else if(carnumber.isEmpty()){
                    showToast("车牌号不能为空");
                }else{
                    pullNet();
                }
                break;
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.consummate_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setListener() {

    }
    private void  pullNet(){
        // The inputs are read again here, giving the same strings OnClick just validated.
        peoplename=name.getText().toString();
        carnumber=carnum.getText().toString();
        Consum consum=new Consum();
        consum.setAccount_Id(mUser.getAccount_Id());
        consum.setName(peoplename);
        consum.setPlateNumber(carnumber);
        NetUtils.getInstance().post("https://203.0.113.1/api/User/AddUserInfo", consum, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {
                Gson gson=new Gson();
                Login login=gson.fromJson(json,Login.class);
                if(login.getResultCode().equals("F000000")){
                    // The returned user data is pushed into SPUtils before the main screen starts,
                    // and finish drops this form so that back does not return to it.
                    SPUtils.getInstance(getApplicationContext()).push(login.getJsonData());
                    startActivity(new Intent(ConsummateInforActivity.this,MisaLorMainActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
   }
