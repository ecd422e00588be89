/*
 * Attaches MsgActivity's onClick to its three message buttons; no views are stored, so reset has
 * nothing to clear.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class MsgActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MsgActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if a button is missing from the layout.
    view = finder.findRequiredView(source, R.id.msg_youhui, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.msg_seeting, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.msg_hudong, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(MsgActivity target) {
  }
}
