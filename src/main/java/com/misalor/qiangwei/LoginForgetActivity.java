/*
 * Signs a user in with phone number, verification code and password. The code button starts a
 * 60-second countdown on itself and posts the phone to the GetVerCode endpoint. The login button
 * checks the fields and posts a Login request. ButterKnife binds the views in findByid, and both
 * buttons pass through onClick, which first rejects an invalid phone number. A successful login
 * stores the returned data through SPUtils and opens MisaLorMainActivity. The countdown's
 * Subscription is kept in s so that onDestroy can cancel it.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Login;
import com.misalor.bean.User;
import com.misalor.utils.NetUtils;
import com.misalor.utils.PhoneJudgeUtils;
import com.misalor.utils.SPUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LoginForgetActivity extends BaseActivity {

    @InjectView(R.id.login_user)
    EditText editPhone;
    @InjectView(R.id.login_vercode)
    EditText editVercode;
    @InjectView(R.id.login_password)
    EditText editPassword;
    @InjectView(R.id.login_get_vercode)
    TextView textVercode;
    /**
     * TIME is the countdown's starting value in seconds; getVercode emits TIME - 1 ticks counting
     * down from it.
     */
    long TIME=60;
    /**
     * Holds the countdown's subscription from onSubscribe until onDestroy cancels it; it is null
     * if no countdown was started, and after destroy.
     */
    Subscription s;
    String strPhone;
    String strVercode;
    String strPassword;

    @Override
    protected int getLayout() {
        // setStatusBarColor exists only from Lollipop, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
        // be set for the color to be drawn; older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.headpic));
        }
        return R.layout.activity_login_forget;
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

    @OnClick({R.id.login_get_vercode,R.id.login_login})
    public void onClick(View v){
        // The phone is read and checked here for both buttons, so neither a code request nor a
        // login is sent for a number that PhoneJudgeUtils rejects.
        strPhone=editPhone.getText().toString().trim();
        if (!PhoneJudgeUtils.judgePhoneNums(strPhone)){
            showToast("手机号码输入有误");
        }else{
            switch (v.getId()){
                case R.id.login_get_vercode:
                    editVercode.requestFocus();
                    getVercode();/*休眠一秒把秒数设置到textview*/
                    break;
                case R.id.login_login:
                    login();
                    break;
            }

        }
    }

    @OnClick(R.id.login_login_vercode)
    public void onClickPassword(View v){
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    public void login(){
        // All fields are re-read and trimmed here, so login works on the current text even though
        // onClick already read the phone.
        strPhone = editPhone.getText().toString().trim();
        strVercode=editVercode.getText().toString().trim();
        strPassword=editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)) {
            showToast("手机号码不能为空");
        } else if (TextUtils.isEmpty(strVercode)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(strPassword)||strPassword.length()<6){
            showToast("输入的密码位数必须大于6位");
        }else {
            setProgressContent("登录中");
            showProgressDialog();
            Login login=new Login();
            login.setLoginType(0);
            login.setMobile(strPhone);
            login.setVerCode(strVercode);
            login.setPassWord(strPassword);
            // This later call replaces the 0 set above, so the request is sent with login type 2.
            login.setLoginType(2);

            // The callback closes the progress dialog shown above on every path: success, a
            // non-matching result code, and a network error.
            NetUtils.getInstance().post("https://203.0.113.5/api/User/Login", login, new NetUtils.NetDataBack() {
                @Override
                public void onback(String json, Call call, Response response) {
                    Gson gson=new Gson();
                    Login login = gson.fromJson(json, Login.class);
                    // Only result code F000000 stores the returned data and moves on; any other
                    // code shows the server's message and stays on this screen.
                    if (login.getResultCode().equals("F000000")){
                        dissmissProgressDialog();
                        SPUtils.getInstance(getApplicationContext()).push(login.getJsonData());
                        Intent intent=new Intent(LoginForgetActivity.this,MisaLorMainActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so Back from the main screen does not return
                        // to it.
                        finish();
                    }else{
                        showToast(login.getResultMessage());
                        dissmissProgressDialog();
                    }
                }

                @Override
                public void onError(String error) {
                    dissmissProgressDialog();
                    showToast("当前无网络");
                }
            });
        }
    }


    public void getVercode() {
        // interval fires at once and then every second. take(TIME - 1) keeps 59 ticks, numbered 0
        // to 58, and TIME - n maps them to 60 down to 2. The label therefore reads 60s, 59s, ...
        // 2s before onComplete restores it.
        Flowable.interval(0, 1, TimeUnit.SECONDS).take(TIME - 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return TIME - aLong;
                    }
                }).map(new Function<Long, String>() {
            @Override
            public String apply(Long aLong) throws Exception {
                return aLong + "s";
            }
        }).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
                textVercode.setClickable(false);
                textVercode.setBackgroundResource(R.drawable.text_shap_gray);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        LoginForgetActivity.this.s = s;
                        // Requesting Long.MAX_VALUE lets every tick through without backpressure
                        // limits.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(String o) {
                        textVercode.setText(o);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        textVercode.setClickable(true);
                        textVercode.setBackgroundResource(R.drawable.text_shap_orange);
                        textVercode.setText("获取验证码");
                    }
                });
        // The code request is sent right after the countdown starts, using the strPhone that
        // onClick read and validated.
        User user=new User();
        user.setMobile(strPhone);
        NetUtils.getInstance().post("https://203.0.113.5/api/User/GetVerCode", user, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {

            }

            @Override
            public void onError(String error) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the interval, so no tick updates textVercode after the activity is
        // gone; s is null if the code button was never pressed.
        if (s!=null){
            s.cancel();
            s=null;
        }
    }
}
