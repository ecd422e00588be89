/*
 * Binds the insurance-reminder screen's three text fields into CarInsShowActivity, and sends
 * clicks on both the back and edit controls to the single OnClick method. OnClick tells the two
 * controls apart by view id. Lookups use ButterKnife's findRequiredView, so a missing id fails at
 * injection time. reset clears only the three text fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CarInsShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarInsShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carins_province, "field 'carprovince'");
    target.carprovince = (TextView) view;
    view = finder.findRequiredView(source, R.id.carins_time, "field 'cartime'");
    target.cartime = (TextView) view;
    view = finder.findRequiredView(source, R.id.exp_date, "field 'expdate'");
    target.expdate = (TextView) view;
    view = finder.findRequiredView(source, R.id.carinsshow_back, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // Same handler as the back control, with the same target method.
    view = finder.findRequiredView(source, R.id.carinsshow_edit, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  public static void reset(CarInsShowActivity target) {
    target.carprovince = null;
    target.cartime = null;
    target.expdate = null;
  }
}
