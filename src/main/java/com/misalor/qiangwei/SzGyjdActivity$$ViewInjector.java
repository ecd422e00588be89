/*
 * Binds the version label of SzGyjdActivity and sends back-button clicks to its onClick. reset
 * clears the label field. Both ids are required, so a layout without either one fails at bind
 * time.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SzGyjdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.SzGyjdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gyjd_version, "field 'version'");
    target.version = (TextView) view;
    view = finder.findRequiredView(source, R.id.gyjd_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.SzGyjdActivity target) {
    target.version = null;
  }
}
