/*
 * Binds ConsummateInforActivity's name and plate inputs and its submit view by id; reset nulls the
 * three fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConsummateInforActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConsummateInforActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.con_name, "field 'name'");
    target.name = (EditText) view;
    view = finder.findRequiredView(source, R.id.con_carnum, "field 'carnum'");
    target.carnum = (EditText) view;
    // The submit view is both kept in commite and given a listener that forwards to OnClick. One
    // lookup serves both, which is why its description names a field and a method.
    view = finder.findRequiredView(source, R.id.con_commite, "field 'commite' and method 'OnClick'");
    target.commite = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  public static void reset(ConsummateInforActivity target) {
    target.name = null;
    target.carnum = null;
    target.commite = null;
  }
}
