/*
 * Binds MyDhActivity's code input field and routes taps on the back button and the activate button
 * to the activity's single onClick, which tells them apart by view id. reset clears only the input
 * field, since the buttons are not kept in fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class MyDhActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.MyDhActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dh_activation, "field 'activation'");
    target.activation = (EditText) view;
    view = finder.findRequiredView(source, R.id.myself_dh_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dh_jihuo, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  public static void reset(com.misalor.qiangwei.MyDhActivity target) {
    target.activation = null;
  }
}
