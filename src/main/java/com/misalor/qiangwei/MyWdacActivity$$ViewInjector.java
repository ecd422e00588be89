/*
 * Binds the views of MyWdacActivity's layout to its fields and click handlers, and clears those
 * fields again. inject looks up each view by id through the ButterKnife finder, casts it to the
 * field's declared type and stores it on the target. Eight of the text views also send clicks to
 * onAlertClick, while the goods and back views, which have no field, send clicks to onClick. reset
 * nulls the thirteen fields that inject assigns but leaves every click listener attached to its
 * view.
 */
package com.misalor.qiangwei;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyWdacActivity$$ViewInjector {
  /**
   * findRequiredView throws instead of returning null when an id is missing from source, and the
   * quoted text names the field or method for that error. Each cast must match the type declared
   * in MyWdacActivity, or inject throws a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.MyWdacActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wdac_city_text, "field 'provin' and method 'onAlertClick'");
    target.provin = (TextView) view;
    // Each anonymous listener captures target, which is why the parameter is final, and passes the
    // clicked view along. onAlertClick handles all eight sources the same way, opening the editor
    // for the car in focus.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onAlertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_container, "field 'container'");
    target.container = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.wdac_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.wdac_year_txt, "field 'yearText' and method 'onAlertClick'");
    target.yearText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onAlertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_time_txt, "field 'timeText' and method 'onAlertClick'");
    target.timeText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onAlertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_indicator, "field 'indicatorLayout'");
    target.indicatorLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.wdac_num, "field 'carNum' and method 'onAlertClick'");
    target.carNum = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onAlertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_carname, "field 'carName' and method 'onAlertClick'");
    target.carName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onAlertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_type, "field 'carType' and method 'onAlertClick'");
    target.carType = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onAlertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_num2, "field 'chassisNum' and method 'onAlertClick'");
    target.chassisNum = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onAlertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_kilo, "field 'carKilo' and method 'onAlertClick'");
    target.carKilo = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onAlertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_emptyview, "field 'emptyView'");
    target.emptyView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.wdac_layout, "field 'wdacLayout'");
    target.wdacLayout = (LinearLayout) view;
    // The goods and back views only receive a listener. No field holds them, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.wdac_goods, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops the activity's view references. The listeners installed by inject stay on the views
   * themselves, so they still point at target.
   */
  public static void reset(MyWdacActivity target) {
    target.provin = null;
    target.container = null;
    target.mViewPager = null;
    target.yearText = null;
    target.timeText = null;
    target.indicatorLayout = null;
    target.carNum = null;
    target.carName = null;
    target.carType = null;
    target.chassisNum = null;
    target.carKilo = null;
    target.emptyView = null;
    target.wdacLayout = null;
  }
}
