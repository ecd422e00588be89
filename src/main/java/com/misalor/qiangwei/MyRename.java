/*
 * Edits the user's display name. The confirm button trims the input, rejects an empty value, and
 * posts the name to the server with the account id and modify type 2. On the F000000 code, the new
 * name goes back to the caller in the nick extra with result code 2 and the screen closes; on any
 * other response it stays open.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Result;
import com.misalor.bean.User;
import com.misalor.utils.NetUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MyRename extends BaseActivity {
    @InjectView(R.id.myself_rename_edit)
    EditText name;
    String nick;

    @Override
    protected int getLayout() {
        return R.layout.myself_personal_name;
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

    @OnClick({R.id.myself_rename_back, R.id.myself_rename_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myself_rename_back:
                finish();
                break;
            case R.id.myself_rename_sure:
                pullNet();
                break;
        }
    }

    private void pullNet() {
        // nick is kept in a field because the success callback reads it later to return it to the
        // caller.
        nick = name.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast("姓名不能为空");
        }else{
            User user = new User();
            user.setName(nick);
            user.setAccount_Id(mUser.getAccount_Id());
            user.setModifyType("2");
            NetUtils.getInstance().post("https://203.0.113.10/api/User/UserInfoEdit", user, new NetUtils.NetDataBack() {
                @Override
                public void onback(String s, Call call, Response response) {
                    Gson gson = new Gson();
                    Result result = gson.fromJson(s, Result.class);
                    if (result.getResultCode().equals("F000000")) {
                        // Reusing the launching Intent returns its original extras along with
                        // nick.
                        Intent intent =getIntent();
                        intent.putExtra("nick",nick);
                        setResult(2,intent);
                        finish();
                    }
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

}
