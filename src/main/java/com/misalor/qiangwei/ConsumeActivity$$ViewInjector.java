/*
 * Binds every view ConsumeActivity fills in by looking each up by id through the Finder: toolbar,
 * title, count, description, time, payment, points, record number, the money row and five caption
 * labels. It also sends back-button clicks to onClick; reset nulls each bound field.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConsumeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConsumeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.consume_toolbar, "field 'toolbar'");
    target.toolbar = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_times, "field 'times'");
    target.times = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_describe, "field 'describe'");
    target.describe = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_pay, "field 'pay'");
    target.pay = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_score, "field 'score'");
    target.score = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_id, "field 'id'");
    target.id = (TextView) view;
    // moneyLayout is cast to RelativeLayout, unlike the TextView fields, so a layout that gives
    // this id another view type fails here with ClassCastException.
    view = finder.findRequiredView(source, R.id.consume_money_layout, "field 'moneyLayout'");
    target.moneyLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.consume_tip1, "field 'tip1'");
    target.tip1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_tip2, "field 'tip2'");
    target.tip2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_tip3, "field 'tip3'");
    target.tip3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_tip4, "field 'tip4'");
    target.tip4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.consume_tip5, "field 'tip5'");
    target.tip5 = (TextView) view;
    // The back view gets a listener but is not stored, so reset does not touch it. The listener
    // passes the clicked view on so that onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.consume_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ConsumeActivity target) {
    target.toolbar = null;
    target.title = null;
    target.times = null;
    target.describe = null;
    target.time = null;
    target.pay = null;
    target.score = null;
    target.id = null;
    target.moneyLayout = null;
    target.tip1 = null;
    target.tip2 = null;
    target.tip3 = null;
    target.tip4 = null;
    target.tip5 = null;
  }
}
