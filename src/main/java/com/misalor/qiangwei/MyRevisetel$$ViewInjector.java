/*
 * Binds MyRevisetel's views: inject stores the code button, code input and phone input, and sends
 * clicks on the code button, back and next to target.onClick, which tells them apart by view id.
 * reset clears the three stored fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyRevisetel$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.MyRevisetel target, Object source) {
    View view;
    // The code button is both stored and clickable, so the countdown in the activity can disable
    // it and rewrite its text.
    view = finder.findRequiredView(source, R.id.revise_code, "field 'codeText' and method 'onClick'");
    target.codeText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.revise_code_edit, "field 'codeEdit'");
    target.codeEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.revise_tel, "field 'phoneEdit'");
    target.phoneEdit = (EditText) view;
    // Back and next are wired only for clicks and are not stored, so reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.revise_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.revise_next, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.MyRevisetel target) {
    target.codeText = null;
    target.codeEdit = null;
    target.phoneEdit = null;
  }
}
