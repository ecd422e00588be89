/*
 * Password sign-in screen. The login button checks both fields and posts a Login request with
 * login type 1. The other two buttons replace this screen with LoginActivity or
 * LoginForgetActivity. On result code F000000 the returned data is saved through SPUtils. The user
 * then goes to LoginInfoActivity when getIsFirstLogin is 0, and to MisaLorMainActivity otherwise.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Login;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPswActivity extends BaseActivity {

    @InjectView(R.id.login_user)
    EditText editUser;
    @InjectView(R.id.login_password)
    EditText editPassword;
    String strUser;
    String strPassword;

    @Override
    protected int getLayout() {
        // setStatusBarColor needs Lollipop, and the flag lets the window draw the bar background
        // in the headpic color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.headpic));
        }

        return R.layout.activity_login_psw;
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

    @OnClick({R.id.login_login_forget,R.id.login_login_vercode,R.id.login_login})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.login_login:
                login();
                break;
            case R.id.login_login_vercode:
                // Calling finish after each switch replaces this screen instead of stacking it
                // under the new one.
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
            case R.id.login_login_forget:
                startActivity(new Intent(this,LoginForgetActivity.class));
                finish();
                break;


        }
    }

    private void login(){
        strUser =editUser.getText().toString().trim();
        strPassword=editPassword.getText().toString().trim();

        // Both values are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(strUser) || TextUtils.isEmpty(strPassword)) {
            showToast("用户名或密码不能为空");
        }  else {
            setProgressContent("登录中");
            showProgressDialog();
            Login login=new Login();
            login.setMobile(strUser);
            login.setPassWord(strPassword);
            login.setLoginType(1);

            NetUtils.getInstance().post("https://203.0.113.5/api/User/Login", login, new NetUtils.NetDataBack() {
                @Override
                public void onback(String json, Call call, Response response) {
                    Gson gson=new Gson();
                    Login login = gson.fromJson(json, Login.class);
                    if (login.getResultCode().equals("F000000")){
                        dissmissProgressDialog();
                        SPUtils.getInstance(getApplicationContext()).push(login.getJsonData());
                        // A getIsFirstLogin of 0 routes to LoginInfoActivity, which collects name
                        // and plate; any other value goes straight to the main screen.
                        if (login.getJsonData().getIsFirstLogin()==0){
                            startActivity(new Intent(LoginPswActivity.this,LoginInfoActivity.class));
                        }else {
                            startActivity(new Intent(LoginPswActivity.this, MisaLorMainActivity.class));
                        }
                        finish();
                    }else{
                        // A non-matching code shows the server's message and keeps the user on
                        // this screen.
                        showToast(login.getResultMessage());
                        dissmissProgressDialog();
                    }
                }

                @Override
                public void onError(String error) {
                    // Any error passed to onError is reported as no network, whatever its text
                    // says.
                    dissmissProgressDialog();
                    showToast("当前无网络");
                }
            });
        }
    }

}
