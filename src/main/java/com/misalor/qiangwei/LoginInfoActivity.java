/*
 * Collects a user's name, plate number and province and posts them, with the account id, to the
 * AddUserInfo endpoint. Tapping the province label opens a bottom pop-up grid built from the
 * province array. Choosing a cell writes that entry into the label, which submit later reads. On
 * result code F000000 the returned data is saved through SPUtils and MisaLorMainActivity opens.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.adapter.baseAdapter.WQRecycleAdapter;
import com.misalor.adapter.baseAdapter.WQViewHolder;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Consum;
import com.misalor.bean.Login;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;
import com.misalor.view.BottomPopWindow;

import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Response;

public class LoginInfoActivity extends BaseActivity {

    @InjectView(R.id.login_info_name_edit)
    EditText editName;
    @InjectView(R.id.login_info_plater_edit)
    EditText editPlater;
    @InjectView(R.id.login_info_province)
    TextView txProvince;
    String strName;
    String strPlater;
    /**
     * Fixed list of 30 entries shown in the picker; a grid position indexes straight into this
     * array.
     */
    String[] province = {"沪", "京", "津", "渝", "冀", "豫", "云", "辽", "黑", "湘", "鲁", "皖", "苏", "浙", "赣", "\u537e", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "粤", "贵", "青", "藏", "川", "宁", "琼"};

    @Override
    protected int getLayout() {
        return R.layout.activity_login_info;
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

    @OnClick({R.id.login_info_submit,R.id.login_info_province})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.login_info_submit:
                submit();
                break;
            case R.id.login_info_province:
                getProvince();
                break;
        }
    }

    public void submit(){
        // Text is compared untrimmed against the empty string, so only a field with no characters
        // at all is refused.
        strName=editName.getText().toString();
        strPlater=editPlater.getText().toString();
        if("".equals(strName)){
            showToast("请输入姓名");
        }else if("".equals(strPlater)){
            showToast("请输入车牌号");
        }else {
            setProgressContent("登录中...");
            showProgressDialog();
            Consum consum=new Consum();
            // The account id comes from the inherited mUser, and the province is whatever the
            // label shows at submit time.
            consum.setAccount_Id(mUser.getAccount_Id());
            consum.setProvince(txProvince.getText().toString());
            consum.setName(strName);
            consum.setPlateNumber(strPlater);

            NetUtils.getInstance().post("https://203.0.113.5/api/User/AddUserInfo", consum, new NetUtils.NetDataBack() {
                @Override
                public void onback(String json, Call call, Response response) {
                    Gson gson=new Gson();
                    Login login = gson.fromJson(json, Login.class);
                    // On any other code the dialog simply closes with no message, and the user
                    // stays on this screen.
                    if (login.getResultCode().equals("F000000")){
                        SPUtils.getInstance(getApplicationContext()).push(login.getJsonData());
                        startActivity(new Intent(LoginInfoActivity.this,MisaLorMainActivity.class));
                        finish();
                    }
                    // Reached on both branches, so the dialog closes whether or not the code
                    // matched.
                    dissmissProgressDialog();
                }

                @Override
                public void onError(String error) {
                    dissmissProgressDialog();
                }
            });
        }
    }

    public void getProvince(){
        // A new RecyclerView is built on every tap; with 8 columns, the 30 entries fill rows of 8,
        // 8, 8 and 6.
        RecyclerView recyclerView=new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,8));
        WQRecycleAdapter adapter=new WQRecycleAdapter(this,R.layout.pop_province_item,Arrays.asList(province));
        recyclerView.setAdapter(adapter);
        adapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder holder, T bean, int position) {
                // bean is an element of the province list, so the cast to String holds.
                holder.setText(R.id.province_text,(String) bean);
            }
        });
        adapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Arrays.asList wraps the same array, so the clicked position maps directly to
                // province[position].
                txProvince.setText(province[position]);
                BottomPopWindow.getInstance().dismiss();
            }
        });
        // The item click dismisses the pop-up through the same getInstance() call, so no reference
        // to it is kept here.
        BottomPopWindow.getInstance().pop(this,recyclerView).show();
    }


}
