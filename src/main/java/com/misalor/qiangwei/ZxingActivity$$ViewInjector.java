/*
 * Binds ZxingActivity's views into its fields: the scanner view, the manual-input and flashlight
 * panels, and the flashlight icon. Clicks on the input, flashlight, back and help views are passed
 * on to target.onClick. Each findRequiredView call looks the view up by id in source. Its
 * description string names the field or method in ButterKnife's error if the view is missing from
 * the layout.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class ZxingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZxingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zxing_zxing, "field 'zxing'");
    target.zxing = (ZXingView) view;
    // The input and flashlight views are each stored in a field and also given a click listener,
    // so one view object serves both roles.
    view = finder.findRequiredView(source, R.id.zxing_input, "field 'input' and method 'onClick'");
    target.input = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zxing_light, "field 'light' and method 'onClick'");
    target.light = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zxing_light_img, "field 'lightImg'");
    target.lightImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.zxing_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zxing_help, "method 'onClick'");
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
   * Nulls the four view fields; the listeners set in inject stay on their views.
   */
  public static void reset(ZxingActivity target) {
    target.zxing = null;
    target.input = null;
    target.light = null;
    target.lightImg = null;
  }
}
