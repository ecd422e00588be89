/*
 * Binds the card-wallet screen's views to WdkqActivity. inject looks up each required view by
 * resource id in source and casts it into a field of the target. It also attaches click listeners
 * that forward to the target's onClick or onclickItem handlers. reset clears the four view fields,
 * so the activity no longer holds those views.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class WdkqActivity$$ViewInjector {
  /**
   * The text passed with each id only feeds the error findRequiredView raises when the view is
   * missing. Each cast must match the widget type in the layout, or it throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.WdkqActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wdkq_activation, "field 'activaEdit'");
    target.activaEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.wdkq_buy_text, "field 'buyText'");
    target.buyText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.wdkq_gift_text, "field 'giftText'");
    target.giftText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.wdkq_receive_text, "field 'receiveText'");
    target.receiveText = (android.widget.TextView) view;
    // The back and activate buttons share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.wdkq_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdkq_jihuo, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The three category rows all go to onclickItem, which uses the clicked row's id to choose
    // which card category to open.
    view = finder.findRequiredView(source, R.id.wdkq_receive_layout, "method 'onclickItem'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onclickItem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdkq_gift_layout, "method 'onclickItem'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onclickItem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdkq_buy_layout, "method 'onclickItem'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onclickItem(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay attached to their views.
   */
  public static void reset(com.misalor.qiangwei.WdkqActivity target) {
    target.activaEdit = null;
    target.buyText = null;
    target.giftText = null;
    target.receiveText = null;
  }
}
