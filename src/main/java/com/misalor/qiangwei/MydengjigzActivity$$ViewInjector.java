/*
 * Binds a MydengjigzActivity to its layout: the web view with id dengjigz_web goes into the
 * webView field, and taps on the myself_dengjigz_back view go to the activity's OnClick; reset
 * clears only the field.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class MydengjigzActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MydengjigzActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dengjigz_web, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.myself_dengjigz_back, "method 'OnClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  public static void reset(MydengjigzActivity target) {
    target.webView = null;
  }
}
