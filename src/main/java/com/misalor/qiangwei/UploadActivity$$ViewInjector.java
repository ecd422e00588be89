/*
 * Binds the url label of UploadActivity and forwards back-button clicks to its onClick. reset
 * drops the label reference. Both ids must exist in the layout or binding fails.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class UploadActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.UploadActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upload_url, "field 'url'");
    target.url = (TextView) view;
    view = finder.findRequiredView(source, R.id.upload_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.UploadActivity target) {
    target.url = null;
  }
}
