/*
 * Shows a web page whose address comes from the "web" intent extra or, when present, from an
 * advert bean extra. setListener builds the final url and share link from the bean's activity
 * type, then installs the WebView clients and settings; getData loads the url through
 * NetUtils.url. The WebViewClient callbacks share the flag field: onPageStarted clears it,
 * onReceivedError sets it, and onPageFinished reads it to show either the page or the error
 * layout. Back first steps through the WebView history before leaving the screen.
 */
package com.misalor.qiangwei;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;
import com.misalor.bean.Home;
import com.misalor.utils.NetUtils;

public class WebActivity extends BaseActivity {
    @InjectView(R.id.web_webview)
    WebView webView;
    @InjectView(R.id.web_progress)
    ProgressBar progressBar;
    @InjectView(R.id.web_error)
    RelativeLayout errorLayout;
    @InjectView(R.id.wbe_title)
    TextView title;
    @InjectView(R.id.web_share)
    ImageView shareImg;


    String url = "";
    String shareUrl = "";
    WebSettings seting;
    /**
     * 判断是否加载错误
     */
    boolean flag = false;

    /**
     * Null when the screen is opened with only the "web" extra; in that case the share icon is not
     * made visible here and url stays the plain extra.
     */
    Home.JsonDataBean.AdverListBean bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {
        url = getIntent().getStringExtra("web");
        bean = (Home.JsonDataBean.AdverListBean) getIntent().getSerializableExtra("bean");

        if (bean != null) {
            shareImg.setVisibility(View.VISIBLE);
            // The invite url is the default share link; only type 3 adds the ID parameter to it.
            shareUrl = bean.getInviteUrl();
            // id joins the account id with a random int from 0 to 99, taken from Math.random() *
            // 100 cast to int.
            String id = (mUser.getAccount_Id() + (int) (Math.random() * 100));

            // Type 1 adds ID and code parameters, type 2 adds only ID, and type 3 leaves the page
            // url plain but puts ID on the share url. Any other type uses the page url as it is.
            // Example: url "u", id "A17" and code "C" with type 1 give "u?ID=A17&code=C".
            if (bean.getAactivityType() == 1) {
                url = (bean.getUrl() + "?ID=" + id + "&code=" + bean.getAactivityCode());
            } else if (bean.getAactivityType() == 2) {
                url = (bean.getUrl() + "?ID=" + id);
            } else if (bean.getAactivityType() == 3) {
                url = bean.getUrl();
                shareUrl = bean.getInviteUrl() + "?ID=" + id;
            } else {
                url = bean.getUrl();
            }
        }
        // Clients and settings are installed here, in setListener; the page itself is loaded
        // later, in getData.
        initWeb();
        initSetting();
    }

    @Override
    protected void getData() {
        webView.loadUrl(NetUtils.url(url));
    }

    @OnClick({R.id.web_back, R.id.web_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.web_back:
                finish();
                break;
            case R.id.web_share:
                // Shares the link chosen in setListener, which for type 3 carries the ID
                // parameter.
                popShare(bean.getShareTitle(), bean.getShareContent(), shareUrl);
                break;
        }
    }

    /**
     * 初始化WebView的相关操作
     */
    private void initWeb() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The 0 to 100 progress from the WebChromeClient drives the bar directly.
                progressBar.setProgress(newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // Cleared at each start so that an error from an earlier load does not mark this
                // load as failed.
                flag = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only records the error; the views are switched in onPageFinished.
                flag = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title is set first and then replaced with "加载失败" (load failed) when the
                // flag is set.
                title.setText(view.getTitle());

                if (flag) {
                    //加载错误
                    title.setText("加载失败");
                    webView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void initSetting() {
        seting = webView.getSettings();
        seting.setJavaScriptCanOpenWindowsAutomatically(true);
        seting.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes each load go to the network instead of the cache.
        seting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        seting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        // File access from pages is turned off, while JavaScript is on and may open windows
        // without a user action.
        seting.setAllowFileAccess(false);
        seting.setAllowFileAccessFromFileURLs(false);
        seting.setAllowUniversalAccessFromFileURLs(false);
        seting.setJavaScriptEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's history until none is left, then closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the WebView after the activity's own teardown; the view must not be used after
        // this.
        webView.destroy();
    }
}
