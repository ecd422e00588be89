/*
 * Connects OrderDetailsActivity to its layout. inject looks up fourteen views by id, casts each
 * one to its field's type and stores it on the activity. It then hooks up the back and map buttons
 * so that a tap calls the activity's onClick. These fields must be filled before the activity's
 * setListener and updateUI touch them, and the activity starts this through ButterKnife.inject in
 * findByid. reset undoes only the field assignments.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrderDetailsActivity$$ViewInjector {
  /**
   * source is where the Finder searches, which here is the activity itself. Every lookup is
   * required, so a layout that lacks any of these ids makes findRequiredView throw, with the
   * quoted description naming the missing field or method.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailsActivity target, Object source) {
    View view;
    // Each cast after a lookup must match the widget type declared in the layout, or it throws
    // ClassCastException during inject.
    view = finder.findRequiredView(source, R.id.order_details_photo, "field 'shopPhoto'");
    target.shopPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_details_type, "field 'shopType'");
    target.shopType = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_shop, "field 'shopName'");
    target.shopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_location, "field 'shopLocation'");
    target.shopLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_content, "field 'shopContent'");
    target.shopContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_price, "field 'orderPrice'");
    target.orderPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_times, "field 'orderTimes'");
    target.orderTimes = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_all_price, "field 'orderAllPrice'");
    target.orderAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_youhui_price, "field 'orderYhPrice'");
    target.orderYhPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_result_price, "field 'orderResultPrice'");
    target.orderResultPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_order_number, "field 'orderNumber'");
    target.orderNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_order_time, "field 'orderTime'");
    target.orderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_pay, "field 'orderPay'");
    target.orderPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_peisong, "field 'orderPeisong'");
    target.orderPeisong = (TextView) view;
    // The back and map buttons only get listeners and are not stored in fields. Both forward to
    // the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.order_details_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_details_gps, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the fourteen view fields so the activity no longer refers to the views. The click
   * listeners set in inject stay attached to their views.
   */
  public static void reset(OrderDetailsActivity target) {
    target.shopPhoto = null;
    target.shopType = null;
    target.shopName = null;
    target.shopLocation = null;
    target.shopContent = null;
    target.orderPrice = null;
    target.orderTimes = null;
    target.orderAllPrice = null;
    target.orderYhPrice = null;
    target.orderResultPrice = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.orderPay = null;
    target.orderPeisong = null;
  }
}
