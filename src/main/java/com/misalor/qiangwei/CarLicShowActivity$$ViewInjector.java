/*
 * Binds the licence-reminder date text into CarLicShowActivity and sends clicks on the back and
 * edit controls to the same OnClick, which switches on view id. findRequiredView makes a missing
 * id fail at injection time. reset clears the one bound field.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CarLicShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarLicShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_time, "field 'CarTime'");
    target.CarTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.carlisshow_back, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The edit control shares the back control's handler.
    view = finder.findRequiredView(source, R.id.carlisshow_edit, "method 'OnClick'");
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

  public static void reset(CarLicShowActivity target) {
    target.CarTime = null;
  }
}
