/*
 * Binds WebActivity's web view, progress bar, error layout, title text and share icon by resource
 * id. Clicks on the share icon and the back button are routed to the target's onClick, and reset
 * nulls the five fields.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class WebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.WebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_webview, "field 'webView'");
    target.webView = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.web_progress, "field 'progressBar'");
    target.progressBar = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.web_error, "field 'errorLayout'");
    target.errorLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.wbe_title, "field 'title'");
    target.title = (android.widget.TextView) view;
    // The share icon is both stored in a field and given a listener, so its description names both
    // uses for the missing-view error.
    view = finder.findRequiredView(source, R.id.web_share, "field 'shareImg' and method 'onClick'");
    target.shareImg = (android.widget.ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button gets only a listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.web_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.WebActivity target) {
    target.webView = null;
    target.progressBar = null;
    target.errorLayout = null;
    target.title = null;
    target.shareImg = null;
  }
}
