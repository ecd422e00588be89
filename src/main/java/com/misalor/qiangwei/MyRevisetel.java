/*
 * Verifies the current phone number before changing it. The code button asks the server to text a
 * code and runs a one-minute countdown on the button, and next posts the number and code to the
 * login endpoint. On the F000000 code it opens Myensuretel for a result. The phone extra that
 * comes back is passed on to this screen's caller with result code 3, and this screen closes. The
 * countdown's Subscription is kept so onDestroy can stop it.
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

public class MyRevisetel extends BaseActivity {
    @InjectView(R.id.revise_code)
    TextView codeText;
    @InjectView(R.id.revise_code_edit)
    EditText codeEdit;
    @InjectView(R.id.revise_tel)
    EditText phoneEdit;
    String strPhone = "", strCode = "";
    /**
     * Countdown length in seconds; yanzhengma shows TIME down to 2 before resetting the button.
     */
    long TIME = 60L;
    /**
     * Set in onSubscribe and cancelled in onDestroy, so a running countdown stops updating the
     * button once the screen is destroyed.
     */
    Subscription s;
    public static final int MyRevisetel_REQUEST = 17;

    @Override
    protected int getLayout() {
        return R.layout.myself_revise_tel;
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

    @OnClick({R.id.revise_back, R.id.revise_next, R.id.revise_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.revise_back:
                finish();
                break;
            case R.id.revise_code:
                yanzhengma();
                break;
            case R.id.revise_next:
                // Only an empty code is rejected here; the phone field's current text is sent as
                // it is.
                strPhone = phoneEdit.getText().toString().trim();
                strCode = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(strCode)) {
                    showToast("验证码错误");
                } else {
                    // the server checks the code sent to the old number
                    Login login = new Login();
                    login.setMobile(strPhone);
                    login.setVerCode(strCode);
                    NetUtils.getInstance().post("https://203.0.113.10/api/User/Login", login, new NetUtils.NetDataBack() {
                        @Override
                        public void onback(String s, Call call, Response response) {
                            Login result = new Gson().fromJson(s, Login.class);
                            if (result.getResultCode().equals("F000000")) {
                                Intent intent = new Intent(MyRevisetel.this, Myensuretel.class);
                                // The request code lets onActivityResult pick out Myensuretel's
                                // reply.
                                startActivityForResult(intent,MyRevisetel_REQUEST);
                            } else {
                                showToast(result.getResultMessage());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            showToast("当前无网络");
                        }
                    });
                }
                break;
        }
    }

    public void yanzhengma() {
        strPhone = phoneEdit.getText().toString().trim();
        // Only the trimmed length is checked: exactly 11 characters passes.
        if (strPhone.length() != 11) {
            showToast("请输入正确的手机号");
        } else {

            // interval emits 0, 1, 2, ... starting at once. take(TIME - 1) keeps 59 of them, and
            // TIME - n turns 0..58 into 60..2. The button therefore reads 60s down to 2s, then
            // onComplete restores it about 58 seconds after the tap.
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .take(TIME - 1)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return TIME - aLong;
                        }
                    })
                    .map(new Function<Long, String>() {
                        @Override
                        public String apply(Long aLong) throws Exception {
                            return aLong + "s";
                        }
                    })
                    .doOnSubscribe(new Consumer<Subscription>() {
                        // Runs when subscribe is called from the click, before the code request
                        // below, so the button is unclickable and grey for the whole countdown.
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            codeText.setClickable(false);
                            codeText.setBackgroundResource(R.drawable.text_shap_gray);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Keeping the Subscription lets onDestroy cancel it; requesting
                            // Long.MAX_VALUE asks for unbounded items, so every tick is delivered.
                            MyRevisetel.this.s = s;
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(String string) {
                            // observeOn(mainThread) above delivers ticks on the main thread, so
                            // the button text can be set here.
                            codeText.setText(string);

                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {
                            // Runs after the last tick, making the button usable again for a new
                            // code request.
                            codeText.setClickable(true);
                            codeText.setBackgroundResource(R.drawable.text_shap_orange);
                            codeText.setText("获取验证码");

                        }
                    });
            // The code request is sent right after the countdown starts; neither its reply nor a
            // failure is acted on, so the countdown runs either way.
            User user = new User();
            user.setMobile(strPhone);
            NetUtils.getInstance().post("https://203.0.113.10/api/User/GetVerCode", user, new NetUtils.NetDataBack() {
                @Override
                public void onback(String s, Call call, Response response) {
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // s is still null if no code was ever requested.
        if (s != null) {
            s.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply carrying an Intent forwards the phone number; a reply without one leaves
        // this screen open.
        if (data != null) {
            if (requestCode == MyRevisetel_REQUEST) {
                String phoneStr = data.getStringExtra("phone");
                Intent intent = getIntent();
                // The launching Intent is reused, so the caller gets its original extras plus
                // phone.
                intent.putExtra("phone", phoneStr);
                setResult(3, intent);
                finish();
            }
        }
    }
}
