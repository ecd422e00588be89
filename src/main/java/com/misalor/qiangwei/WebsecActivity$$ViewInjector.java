/*
 * Binds WebsecActivity's web view and title text by resource id, and sends back-button clicks to
 * the target's Click method. reset nulls the two fields.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class WebsecActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.WebsecActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.web_title, "field 'webtitile'");
    target.webtitile = (android.widget.TextView) view;
    // The back button gets only a listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.web_back, "method 'Click'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.Click(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.WebsecActivity target) {
    target.webView = null;
    target.webtitile = null;
  }
}
