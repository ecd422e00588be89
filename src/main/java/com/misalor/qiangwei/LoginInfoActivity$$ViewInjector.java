/*
 * Binds LoginInfoActivity's name and plate inputs and its province label to fields, and sends
 * clicks on the province label and the submit button to its onClick.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class LoginInfoActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoginInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_info_name_edit, "field 'editName'");
    target.editName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.login_info_plater_edit, "field 'editPlater'");
    target.editPlater = (android.widget.EditText) view;
    // The province label is both a field and a click target, so it is stored and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.login_info_province, "field 'txProvince' and method 'onClick'");
    target.txProvince = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_info_submit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the three stored views; the submit button was never stored.
   */
  public static void reset(LoginInfoActivity target) {
    target.editName = null;
    target.editPlater = null;
    target.txProvince = null;
  }
}
