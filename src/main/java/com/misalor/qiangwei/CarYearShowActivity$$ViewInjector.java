/*
 * Binds the annual-inspection screen's three text views to a CarYearShowActivity, and routes its
 * back and edit views to the activity's OnClick. Each view is looked up by id through the Finder,
 * so one routine serves any source; reset clears the three view fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CarYearShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarYearShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_province, "field 'carprovince'");
    target.carprovince = (TextView) view;
    view = finder.findRequiredView(source, R.id.car_time, "field 'cartime'");
    target.cartime = (TextView) view;
    view = finder.findRequiredView(source, R.id.exp_date, "field 'expdate'");
    target.expdate = (TextView) view;
    // The back and edit views both call the same OnClick, which tells them apart by view id.
    // findRequiredView fails when an id is absent, and the quoted text names the field or method
    // that needed it.
    view = finder.findRequiredView(source, R.id.caryearshow_back, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.caryearshow_edit, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  public static void reset(CarYearShowActivity target) {
    target.carprovince = null;
    target.cartime = null;
    target.expdate = null;
  }
}
