/*
 * Binds the login screen's views by resource id into LoginActivity fields and routes their clicks.
 * The code and login buttons go to onClick, while the agreement text and the password-login view
 * go to onXieyi. Each method tells its sources apart by view id. reset nulls the bound fields
 * again.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_code, "field 'code' and method 'onClick'");
    target.code = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_login, "field 'login' and method 'onClick'");
    target.login = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two input fields get no listener here; LoginActivity attaches its own TextWatcher to
    // them.
    target.user = (EditText) finder.findRequiredView(source, R.id.login_user, "field 'user'");
    target.yanzheng = (EditText) finder.findRequiredView(source, R.id.login_yanzheng, "field 'yanzheng'");
    view = finder.findRequiredView(source, R.id.login_xieyi, "field 'xieyi' and method 'onXieyi'");
    target.xieyi = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onXieyi(p0);
        }
      });
    // The password-login view is only clicked, never stored, so reset does not touch it.
    view = finder.findRequiredView(source, R.id.login_password, "method 'onXieyi'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onXieyi(p0);
        }
      });
  }

  public static void reset(LoginActivity target) {
    target.code = null;
    target.login = null;
    target.user = null;
    target.yanzheng = null;
    target.xieyi = null;
  }
}
