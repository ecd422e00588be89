/*
 * Loads the page named by the "web" intent extra into a WebView and finishes when back is tapped.
 * The title depends on an exact url match: one address gets the level-rules title "等级规则", another
 * gets the user service agreement title. Any other url leaves the title untouched.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;
import com.misalor.utils.NetUtils;

public class WebsecActivity extends BaseActivity {
    @InjectView(R.id.webview)
    WebView webView;
    @InjectView(R.id.web_title)
    TextView webtitile;

    String url = "";

    @OnClick(R.id.web_back)
    public void Click(View v) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sec_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        url = getIntent().getStringExtra("web");
    }

    @Override
    protected void getData() {
        // Exact equals comparisons, so the same page with a query string or another scheme gets
        // neither title.
        if (url.equals("https://203.0.113.10/qw/dengji.html")) {
            webtitile.setText("等级规则");
        } else if (url.equals("https://203.0.113.10/qw/index.html")) {
            webtitile.setText("金顶洗车用户服务协议");
        }

        webView.loadUrl(NetUtils.url(url));
    }
}
