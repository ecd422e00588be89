/*
 * Lets a user change their password. They enter a phone number, request a verification code, then
 * type the code and the new password twice before submitting. Clicks arrive at onClick, which
 * dispatches by view id to judgePhone for the code request and to submit for the change; both
 * reread the phone field rather than relying on earlier state. judgePhone starts a one-second
 * countdown on the code button and keeps its Subscription in s so that onDestroy can cancel it.
 * The activity is also the TextWatcher of both password fields and swaps a status image per field
 * as the user types.
 */
package com.misalor.qiangwei;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Login;
import com.misalor.bean.Result;
import com.misalor.bean.User;
import com.misalor.utils.NetUtils;
import com.misalor.utils.PhoneJudgeUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SzMmglAcitivity extends BaseActivity implements TextWatcher {

    @InjectView(R.id.mmgl_phone)
    EditText editPhone;
    @InjectView(R.id.mmgl_yanzheng)
    EditText editYanzheng;
    @InjectView(R.id.mmgl_get_yanz)
    TextView getYanzheng;
    @InjectView(R.id.mmgl_password)
    EditText editPassword;
    @InjectView(R.id.mmgl_repassword)
    EditText editRePassword;
    @InjectView(R.id.mmgl_password_img)
    ImageView imgPassword;
    @InjectView(R.id.mmgl_repassword_img)
    ImageView imgRePassword;

    /**
     * Holds the trimmed inputs from the last submit or code request. These values are overwritten
     * on each call and are not kept in sync with the edit texts.
     */
    String strPasswrd;
    String strRePassword;
    String strPhone;
    String strVerCode;

    /**
     * Countdown length in seconds for the code button. judgePhone displays values from TIME down
     * to 2 before restoring the label.
     */
    long TIME=60;
    /**
     * Subscription of the countdown, set each time one starts, so onDestroy can cancel it.
     */
    Subscription s;
    @Override
    protected int getLayout() {
        return R.layout.myself_sz_mmgl;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        // Both fields share this activity as watcher, so a change to either one re-evaluates both
        // images in onTextChanged.
        editPassword.addTextChangedListener(this);
        editRePassword.addTextChangedListener(this);
    }

    @Override
    protected void getData() {

    }

    @OnClick({ R.id.mmgl_back,R.id.mmgl_get_yanz,R.id.mmgl_submit,R.id.mmgl_password_img,R.id.mmgl_repassword_img})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.mmgl_back:
                finish();
                break;

            case R.id.mmgl_get_yanz:
                judgePhone();
                break;

            case R.id.mmgl_submit:
                submit();
                break;
        }

    }

    private void judgePhone() {

        strPhone = editPhone.getText().toString().trim();

        // The phone format is checked first, so no countdown or request starts for an invalid
        // number.
        if (!PhoneJudgeUtils.judgePhoneNums(strPhone)) {
            showToast("请输入正确的手机号码");
        } else {

            editYanzheng.requestFocus();
            // interval emits 0, 1, 2, ... each second, starting immediately. take(TIME - 1) stops
            // after 59 ticks, and the first map turns tick n into TIME - n. The button therefore
            // reads 60s, 59s, ... down to 2s, and then onComplete restores it.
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
                        @Override
                        public void accept( Subscription subscription) throws Exception {
                            // Runs at subscription, before the first tick. Disabling and greying
                            // the button here stops repeated taps from starting overlapping timers
                            // while it runs.
                            getYanzheng.setClickable(false);
                            getYanzheng.setBackgroundResource(R.drawable.text_shap_gray);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onSubscribe( Subscription s) {
                            SzMmglAcitivity.this.s = s;
                            // Requests unbounded demand so every tick is delivered; the
                            // subscription is also stored for cancellation in onDestroy.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext( String string) {
                            // Runs on the main thread because of the observeOn before subscribe;
                            // interval itself ticks on RxJava's computation scheduler.
                            getYanzheng.setText(string);
                        }

                        @Override
                        public void onError( Throwable t) {

                        }

                        @Override
                        public void onComplete() {
                            // Re-enables the button and resets its background and label once all
                            // ticks have been delivered.
                            getYanzheng.setClickable(true);
                            getYanzheng.setBackgroundResource(R.drawable.text_selector_login);
                            getYanzheng.setText("获取验证码");
                        }
                    });

            User user = new User();
            user.setMobile(strPhone);

            // The code request is posted right after the countdown starts, not after it ends. The
            // countdown runs regardless of the server's reply.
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

    private void submit() {

        // Both passwords are trimmed before the length check, so surrounding spaces do not count
        // toward the 6-character minimum. For example, "  12345 " trims to 5 characters and is
        // rejected before equality is checked.
        strPasswrd = editPassword.getText().toString().trim();
        strRePassword = editRePassword.getText().toString().trim();
        strPhone = editPhone.getText().toString().trim();
        strVerCode = editYanzheng.getText().toString().trim();
        //判断手机号码
        if (!PhoneJudgeUtils.judgePhoneNums(strPhone)) {
            showToast("请输入正确的手机号码");
            //判断密码
        } else if (strPasswrd.length() < 6 || strRePassword.length() < 6) {
            showToast("密码位数不能低于6位");
            //确保两次密码输入一致
        } else if (!strPasswrd.equals(strRePassword)) {
            showToast("两次输入密码不一致");
        } else {
            // The progress dialog is made cancellable and then shown; both callbacks below dismiss
            // it.
            setProgressContent("请求中");
            setProgressCancel(true);
            showProgressDialog();

            Login login=new Login();
            login.setMobile(strPhone);
            // The account id comes from mUser, held by the base activity. It is sent along with
            // the phone, new password and code.
            login.setAccount_Id(mUser.getAccount_Id());
            login.setPassWord(strPasswrd);
            login.setVerCode(strVerCode);

            NetUtils.getInstance().post("https://203.0.113.10/api/User/PassWordManage", login, new NetUtils.NetDataBack() {
                @Override
                public void onback(String s, Call call, Response response) {

                    dissmissProgressDialog();

                    // The body is parsed as a Result. Only the result code F000000 closes the
                    // screen; any other code shows the server's message and leaves the form open
                    // for another try.
                    Result result = new Gson().fromJson(s, Result.class);
                    if (result.getResultCode().equals("F000000")) {
                        showToast("更改成功");
                        finish();
                    }else {
                        showToast(result.getResultMessage());
                    }


                }

                @Override
                public void onError(String error) {
                    //网络错误
                    dissmissProgressDialog();
                    showToast("当前无网络");
                }
            });



        }
    }



    @Override
    public void onDestroy() {
        // Cancelling the countdown stops further ticks from updating a view of a destroyed
        // activity.
        super.onDestroy();

        if (s!=null){
            s.cancel();
            s=null;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Images follow the trimmed length of each field. An empty field hides its image;
        // otherwise the image shows tianxiedui at 6 or more characters and tianxiecuo below that.
        // For example, "  ab12 " trims to 4, so its image is visible as tianxiecuo.
        if (editPassword.getText().toString().trim().length()>0){
            imgPassword.setVisibility(View.VISIBLE);
        }else {
            imgPassword.setVisibility(View.GONE);
        }

        if (editRePassword.getText().toString().trim().length()>0){
            imgRePassword.setVisibility(View.VISIBLE);
        }else {
            imgRePassword.setVisibility(View.GONE);
        }

        if (editPassword.getText().toString().trim().length()>=6){
            imgPassword.setImageResource(R.mipmap.tianxiedui);
        }else {
            imgPassword.setImageResource(R.mipmap.tianxiecuo);
        }

        if (editRePassword.getText().toString().trim().length()>=6){
            imgRePassword.setImageResource(R.mipmap.tianxiedui);
        }else {
            imgRePassword.setImageResource(R.mipmap.tianxiecuo);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
