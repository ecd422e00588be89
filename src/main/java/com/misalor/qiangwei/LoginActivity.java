/*
 * Logs a user in with a phone number and a verification code. Both input fields share one
 * TextWatcher that enables the login button only for a 4-character code and an 11-character
 * number. The code button starts a 60-second countdown and requests a code. The login button posts
 * the number and code, stores the returned user and opens either the info screen or the main
 * screen. The watcher and yanzhengma set phoneStr, which postNet then sends, and the countdown
 * subscription is kept so onDestroy can cancel it.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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

/**
 * 登录首页
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @InjectView(R.id.login_code)
    TextView code;
    @InjectView(R.id.login_login)
    TextView login;
    @InjectView(R.id.login_user)
    EditText user;
    @InjectView(R.id.login_yanzheng)
    EditText yanzheng;
    @InjectView(R.id.login_xieyi)
    TextView xieyi;
    /**
     * Last trimmed code text, refreshed by onTextChanged and again at the start of postNet.
     */
    private String yanzhengStr;
    /**
     * Phone number that postNet sends; it is set only by onTextChanged and yanzhengma, not re-read
     * from the field in postNet.
     */
    private String phoneStr;
    /**
     * Countdown subscription, kept so onDestroy can stop ticks from arriving after the screen is
     * gone.
     */
    Subscription s;

    @Override
    protected int getLayout() {
        // Setting the status bar colour needs API 21, so older devices skip that step and only get
        // the layout id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.headpic));
        }
        return R.layout.misalor_login;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {

        SpannableString str = new SpannableString("注册即为同意《星河用户服务协议》");
        ForegroundColorSpan fore = new ForegroundColorSpan(0xff3869ce);
        // Colours the text from index 6 to the end, which is the bracketed agreement title, and
        // leaves the leading phrase in the default colour.
        str.setSpan(fore, 6, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        xieyi.setText(str);

        user.addTextChangedListener(this);
        yanzheng.addTextChangedListener(this);
        // This setting lasts only until either field changes, because onTextChanged then sets
        // clickability from the input lengths.
        login.setClickable(true);
    }

    @Override
    protected void getData() {

    }


    @Override
    @OnClick({R.id.login_code, R.id.login_login})
    public void onClick(View view) {
        String u=user.getText().toString().trim();
        // The number is checked before either action, so an invalid number blocks both sending a
        // code and logging in.
        if (!PhoneJudgeUtils.judgePhoneNums(u)) {
            showToast("手机号码输入有误!");
        }else{
            switch (view.getId()) {
                case R.id.login_login:
                    setProgressContent("登录中");
                    showProgressDialog();
                    //登录验证
                    postNet();
                    break;
                case R.id.login_code:
                    //焦点移到验证码输入框
                    yanzheng.requestFocus();
                    //获取验证码
                    yanzhengma();
                    break;
            }
        }
    }

    @OnClick({R.id.login_password, R.id.login_xieyi})
    public void onXieyi(View v) {
        switch (v.getId()) {
            case R.id.login_password:
                startActivity(new Intent(this, LoginPswActivity.class));
                finish();
                break;
            case R.id.login_xieyi:
                Intent intent = new Intent(this, WebsecActivity.class);
                intent.putExtra("web", "https://203.0.113.10/qw/index.html");
                startActivity(intent);
                break;
        }
    }

    void postNet() {
        yanzhengStr = yanzheng.getText().toString().trim();
        Login u = new Login();
        u.setLoginType(0);
        u.setMobile(phoneStr);
        u.setVerCode(yanzhengStr);
        NetUtils.getInstance().post("https://203.0.113.10/api/User/Login", u, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                Login r = g.fromJson(s, Login.class);
                // Only the result code "F000000" counts as success; any other code shows the
                // server's message instead.
                if (r.getResultCode().equals("F000000")) {
                    dissmissProgressDialog();
                    SPUtils.getInstance(getApplicationContext()).push(r.getJsonData());
                    //为第一次登录的用户则跳转登录补充用户信息页面
                    if (r.getJsonData().getIsFirstLogin()==0){
                        startActivity(new Intent(LoginActivity.this, LoginInfoActivity.class));
                    }else{
                        startActivity(new Intent(LoginActivity.this, MisaLorMainActivity.class));
                    }
                    // The login screen is closed in both branches, so going back from the next
                    // screen does not return here.
                    finish();
                } else {
                    showToast(r.getResultMessage());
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

    /**
     * Countdown length in seconds; yanzhengma shows TIME - 1 ticks before resetting the button.
     */
    long TIME = 60;

    public void yanzhengma() {
        //倒计时
        phoneStr = user.getText().toString().trim();
        // interval emits 0, 1, 2 … once a second, starting immediately. take(TIME - 1) keeps 59 of
        // them, and TIME - aLong turns 0..58 into 60..2, so the button shows "60s" down to "2s"
        // before onComplete restores it.
        Flowable.interval(0, 1, TimeUnit.SECONDS).take(TIME - 1).map(new Function<Long, Long>() {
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
                code.setClickable(false);
                code.setBackgroundResource(R.drawable.text_shap_gray);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onSubscribe(Subscription s) {
                // The parameter shadows the field, hence the explicit LoginActivity.this
                // qualifier.
                LoginActivity.this.s = s;
                // Requesting Long.MAX_VALUE lifts any demand limit; the stream is bounded by take
                // anyway.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(String string) {

                code.setText(string);

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                code.setClickable(true);
                code.setBackgroundResource(R.drawable.text_shap_orange);
                code.setText("获取验证码");
            }
        });
        //获取验证码网络请求
        User u = new User();
        u.setMobile(phoneStr);
        NetUtils.getInstance().post("https://203.0.113.10/api/User/GetVerCode", u, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
            }
            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // s stays null when no code was ever requested during this screen's life.
        if (s != null) {
            s.cancel();
        }
    }

    /**
     * TextWatcher接口
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //按钮判断
        yanzhengStr = yanzheng.getText().toString().trim();
        phoneStr = user.getText().toString().trim();
        // Example: a 10-digit number with a 4-digit code keeps the button grey; it becomes
        // clickable only once the number reaches 11 characters.
        if (yanzhengStr.length() == 4 && phoneStr.length() == 11) {
            login.setBackgroundResource(R.drawable.text_selector_login);
            login.setClickable(true);
        } else {
            login.setBackgroundResource(R.drawable.text_shap_gray);
            login.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
