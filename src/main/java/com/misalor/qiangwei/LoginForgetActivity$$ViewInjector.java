/*
 * Binds the phone, code and password inputs and the code button of LoginForgetActivity's layout to
 * its fields, and wires three buttons to its click handlers; reset clears the stored view
 * references.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class LoginForgetActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoginForgetActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed
    // view must exist in the layout.
    view = finder.findRequiredView(source, R.id.login_user, "field 'editPhone'");
    target.editPhone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.login_vercode, "field 'editVercode'");
    target.editVercode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.login_password, "field 'editPassword'");
    target.editPassword = (android.widget.EditText) view;
    // This view is both stored and clickable, which is why its description names a field and a
    // method.
    view = finder.findRequiredView(source, R.id.login_get_vercode, "field 'textVercode' and method 'onClick'");
    target.textVercode = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The two action buttons only get listeners and keep no field, so reset has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.login_login, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_login_vercode, "method 'onClickPassword'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View p0) {
          target.onClickPassword(p0);
        }
      });
  }

  /**
   * Drops only the four stored view references; the listeners stay attached to the views.
   */
  public static void reset(LoginForgetActivity target) {
    target.editPhone = null;
    target.editVercode = null;
    target.editPassword = null;
    target.textVercode = null;
  }
}
