/*
 * Screen that shows an HTML page bundled in the app assets inside a WebView, and closes when its
 * back view is tapped.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;

public class MydengjigzActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.dengjigz_layout;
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
        webView.loadUrl("file:///android_asset/dengjigz.html");
    }

    @InjectView(R.id.dengjigz_web)
    WebView webView;

    @OnClick({R.id.myself_dengjigz_back})
    public void OnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.myself_dengjigz_back:
                finish();
                break;
        }
    }
}
