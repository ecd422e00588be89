/*
 * Settings screen whose rows all go through onClick. Password management and about open in-app
 * screens, the rating row opens the store listing, back finishes, and logout asks for confirmation
 * through popDialog. Confirming closes the main screen and this one, clears the stored user and
 * opens login. No fields are injected, so findByid only hooks up the click bindings, and
 * setListener and getData stay empty.
 */
package com.misalor.qiangwei;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;
import com.misalor.utils.SPUtils;
import com.misalor.view.AlertDialog;

public class MySzActivity extends BaseActivity {


    @Override
    protected int getLayout() {
        return R.layout.myself_sz_layout;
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


    @OnClick({R.id.sz_mmgl, R.id.sz_gyjd, R.id.sz_gwpf, R.id.sz_logout, R.id.sz_back})
    public void onClick(View v) {
        // Only the two cases that open in-app screens use this Intent. The others ignore it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.sz_mmgl:
                intent.setClass(MySzActivity.this, SzMmglAcitivity.class);
                startActivity(intent);
                break;
            case R.id.sz_gyjd:
                intent.setClass(MySzActivity.this, SzGyjdActivity.class);
                startActivity(intent);
                break;
            case R.id.sz_gwpf:
                // Opens this package's store listing, or says that no app store is installed.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Starts the store in its own task rather than on this app's back stack.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    showToast("未安装应用市场");
                }
                break;
            case R.id.sz_logout:
                popDialog();
                break;
            case R.id.sz_back:
                finish();
                break;
        }
    }

    public void popDialog() {
        // The confirm label goes on setNegativeButton and the cancel label on setPositiveButton.
        // The logout steps are attached to the negative button, so the labels, not the method
        // names, tell which button does what.
        new AlertDialog(MySzActivity.this).builder().setTitle("是否退出登陆")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Relies on MisaLorMainActivity.instance being set. The main screen and
                        // this screen close, push(null) clears the stored user, and then login
                        // opens.
                        MisaLorMainActivity.instance.finish();
                        finish();
                        SPUtils.getInstance(baseApp).push(null);
                        startActivity(new Intent(MySzActivity.this, LoginActivity.class));
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }
}
