/*
 * Screen for changing the account's phone number: the user types a number, taps ensure_code to
 * request a verification code, then submits the number with the code. Requesting a code starts a
 * 60-second countdown on the code button, kept in the Subscription field s so onDestroy can stop
 * it. Submitting posts the number, the code and the inherited mUser's account id to the user-edit
 * endpoint. On an accepted response the new number goes back to the caller in the result intent
 * under "phone".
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
import com.misalor.bean.Login;
import com.misalor.bean.User;
import com.misalor.utils.NetUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class Myensuretel extends BaseActivity {
    /**
     * Live countdown subscription, set in onSubscribe; it is null until the first code request.
     */
    Subscription s;
    @Override
    protected int getLayout() {
        return R.layout.myself_ensure_tel;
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

    @InjectView(R.id.ensure_tel)
    EditText phoneEdit;
    @InjectView(R.id.ensure_code)
    TextView codeText;
    @InjectView(R.id.ensure_code_edit)
    EditText codeEdit;

    String strPhone = "", strCode = "";
    /**
     * Countdown length in seconds, and also the first number shown on the button.
     */
    long TIME = 60;

    @OnClick({R.id.ensure_tel_back, R.id.ensure_complete, R.id.ensure_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ensure_code:
                yanzhengma();
                break;
            case R.id.ensure_tel_back:
                finish();
                break;
            case R.id.ensure_complete:
                complete();
                break;
        }
    }


    public void yanzhengma() {
        strPhone = phoneEdit.getText().toString().trim();
        // Only the length after trimming is checked, so any 11 characters pass, while a 10- or
        // 12-character entry gets the toast and no request is sent.
        if (strPhone.length() != 11) {
            showToast("请输入正确的手机号");
        } else {
            // interval(0, 1s) emits 0, 1, 2 and so on from the start; take(59) keeps 0 to 58, and
            // 60 minus each gives "60s" down to "2s", after which onComplete restores the button.
            // Ticks arrive on a background scheduler, so observeOn moves onNext and onComplete to
            // the main thread, where the TextView may be touched.
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .take(TIME - 1)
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
                    codeText.setClickable(false);
                    codeText.setBackgroundResource(R.drawable.text_shap_gray);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            Myensuretel.this.s = s;
                            // Unbounded demand: interval signals an error if it emits more than
                            // was requested, so the subscriber asks for everything at once.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(String s) {
                            codeText.setText(s);
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                            codeText.setClickable(true);
                            codeText.setBackgroundResource(R.drawable.text_shap_orange);
                            codeText.setText("获取验证码");
                        }
                    });


            User u = new User();
            u.setMobile(strPhone);

            NetUtils.getInstance().post("https://203.0.113.1/api/User/GetVerCode", u, new NetUtils.NetDataBack() {
                @Override
                public void onback(String json, Call call, Response response) {
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    public void complete() {
        strPhone = phoneEdit.getText().toString().trim();
        strCode = codeEdit.getText().toString().trim();

        // Same 11-character rule as yanzhengma; the code then only has to be non-empty after
        // trimming, and its content is not checked here.
        if (strPhone.length() != 11) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(strCode)) {
            showToast("验证码错误");
        } else {
            User u = new User();
            // mUser comes from BaseActivity; the post also carries modify type 3 together with the
            // number and code.
            u.setAccount_Id(mUser.getAccount_Id());
            u.setVerCode(strCode);
            u.setModifyType("3");
            u.setMobile(strPhone);
            NetUtils.getInstance().post("https://203.0.113.1/api/User/UserInfoEdit", u, new NetUtils.NetDataBack() {
                @Override
                public void onback(String json, Call call, Response response) {
                    Gson g = new Gson();
                    Login login = g.fromJson(json, Login.class);
                    // Only the result code F000000 takes this branch; any other code shows the
                    // server's ResultMessage as a toast.
                    if (login.getResultCode().equals("F000000")) {
                        showToast("完成更改");
                        // Reuses the intent that started this screen, adds the new number under
                        // "phone", and returns it with result code 17 before closing.
                        Intent intent = getIntent();
                        intent.putExtra("phone", strPhone);
                        setResult(17,intent);
                        finish();
                    } else {
                        showToast(login.getResultMessage());
                    }
                }

                @Override
                public void onError(String error) {
                    showToast("当前无网络");
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // s stays null if no code was ever requested; cancelling stops the interval so no tick
        // reaches codeText after the screen is gone.
        if (s != null) {
            s.cancel();
        }
    }
}
