/*
 * Displays the download address held in Constant.APP in a text label, which getData fills. The
 * back button closes the screen. setListener is empty because the only click is bound by
 * annotation.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.Constant;
import com.misalor.base.BaseActivity;

/**
 * 下载页：APP 的下载地址
 */
public class UploadActivity extends BaseActivity {
    @InjectView(R.id.upload_url)
    TextView url;

    @Override
    protected int getLayout() {
        return R.layout.activity_upload;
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
        url.setText(Constant.APP);
    }

    @OnClick(R.id.upload_back)
    public void onClick(View v) {
        finish();
    }
}
