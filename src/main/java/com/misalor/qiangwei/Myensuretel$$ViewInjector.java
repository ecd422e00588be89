/*
 * Binds a Myensuretel to its layout: the phone input, the code input and the ensure_code text view
 * go into fields. Taps on ensure_code, ensure_tel_back and ensure_complete all reach the single
 * onClick, which tells them apart by view id.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Myensuretel$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Myensuretel target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ensure_tel, "field 'phoneEdit'");
    target.phoneEdit = (EditText) view;
    // One lookup of ensure_code serves twice, as the codeText field and as a click target, so the
    // countdown can disable the same view the user taps.
    view = finder.findRequiredView(source, R.id.ensure_code, "field 'codeText' and method 'onClick'");
    target.codeText = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ensure_code_edit, "field 'codeEdit'");
    target.codeEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.ensure_tel_back, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ensure_complete, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the three view fields only; the click listeners stay on the views.
   */
  public static void reset(Myensuretel target) {
    target.phoneEdit = null;
    target.codeText = null;
    target.codeEdit = null;
  }
}
