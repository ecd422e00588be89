/*
 * Binds LoginPswActivity's user and password inputs, and sends clicks from three buttons to its
 * single onClick handler, which tells them apart by view id.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class LoginPswActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoginPswActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.login_user, "field 'editUser'");
    target.editUser = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.login_password, "field 'editPassword'");
    target.editPassword = (android.widget.EditText) view;
    // All three buttons share one onClick, so the handler must switch on v.getId().
    view = finder.findRequiredView(source, R.id.login_login, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_login_forget, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_login_vercode, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two input fields are stored, so only they are cleared.
   */
  public static void reset(LoginPswActivity target) {
    target.editUser = null;
    target.editPassword = null;
  }
}
