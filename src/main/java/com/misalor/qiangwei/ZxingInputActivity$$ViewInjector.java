/*
 * Binds ZxingInputActivity's code input, flashlight icon and flashlight panel into its fields.
 * Clicks on the flashlight panel, the back button and the wash button are passed on to
 * target.onClick. Each findRequiredView call looks the view up by id in source. Its description
 * string names the field or method in ButterKnife's error if the view is missing.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.misalor.view.PswText;

public class ZxingInputActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZxingInputActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_pswtext, "field 'pswText'");
    target.pswText = (PswText) view;
    view = finder.findRequiredView(source, R.id.zxinginput_light_img, "field 'lightimg'");
    target.lightimg = (ImageView) view;
    // The flashlight panel is both stored in lignt and made clickable.
    view = finder.findRequiredView(source, R.id.zxinginput_light, "field 'lignt' and method 'onClick'");
    target.lignt = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.input_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zxing_input_wash, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the three fields; the listeners set in inject stay on their views.
   */
  public static void reset(ZxingInputActivity target) {
    target.pswText = null;
    target.lightimg = null;
    target.lignt = null;
  }
}
