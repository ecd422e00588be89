/*
 * Connects ZxingPayActivity to its layout. inject looks up eight views by id, casts each one and
 * stores it in the activity's fields. It then gives four views click listeners that all forward to
 * the activity's single onClick, which tells them apart by view id. reset sets the eight view
 * fields back to null and leaves the listeners in place.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ZxingPayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.ZxingPayActivity target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing from source, so every id here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.pay_zhifubao_choose, "field 'zhifubaoImg'");
    // The cast assumes the layout declares this id as an ImageView; any other widget type fails
    // with ClassCastException.
    target.zhifubaoImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pay_weixin_choose, "field 'weixinImg'");
    target.weixinImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.business_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_money, "field 'ordermoney'");
    target.ordermoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.favourable_money, "field 'favmoney'");
    target.favmoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_card_new_money, "field 'newmoney'");
    target.newmoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_card_money, "field 'paymoney'");
    target.paymoney = (TextView) view;
    // All four click bindings share one target method, so ZxingPayActivity.onClick must switch on
    // the view id.
    view = finder.findRequiredView(source, R.id.pay_card_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_zhifubao, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_weixin, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_card_pay, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the view references are dropped; the click listeners set in inject stay attached.
   */
  public static void reset(com.misalor.qiangwei.ZxingPayActivity target) {
    target.zhifubaoImg = null;
    target.weixinImg = null;
    target.name = null;
    target.content = null;
    target.ordermoney = null;
    target.favmoney = null;
    target.newmoney = null;
    target.paymoney = null;
  }
}
