/*
 * Shows the installed app's version name in a label, read from PackageManager in getData. The back
 * button closes the screen. setListener is empty because the only click is bound by annotation.
 */
package com.misalor.qiangwei;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;

/**
 * 关于我们：应用名称和版本号
 */
public class SzGyjdActivity extends BaseActivity {
    @InjectView(R.id.gyjd_version)
    TextView version;

    @Override
    protected int getLayout() {
        return R.layout.myself_sz_gyjd;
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
        try {
            // The label shows 当前版本：V followed by versionName, so versionName 1.2.0 displays as
            // 当前版本：V1.2.0. If PackageManager throws NameNotFoundException, the label is left blank
            // instead.
            version.setText("当前版本：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }
    }

    @OnClick(R.id.gyjd_back)
    public void onClick(View v) {
        finish();
    }
}
