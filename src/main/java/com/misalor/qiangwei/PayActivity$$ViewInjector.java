/*
 * Connects PayActivity to its layout. inject finds nine views by id and stores them in the
 * activity's fields. It then puts a listener on each of five buttons that forwards the tap to the
 * activity's onClick. reset clears the nine fields again.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PayActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id makes findRequiredView throw with the quoted
   * description. Each cast must also match the widget type in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final PayActivity target, Object source) {
    View view;
    // The two choose images are the check marks that onClick swaps when a payment method is
    // picked.
    view = finder.findRequiredView(source, R.id.pay_zhifubao_choose, "field 'zhifubaoImg'");
    target.zhifubaoImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pay_weixin_choose, "field 'weixinImg'");
    target.weixinImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pay_daijinquan, "field 'daijinquan'");
    target.daijinquan = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_shop, "field 'shop'");
    target.shop = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_old_money, "field 'oldMoney'");
    target.oldMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_new_money, "field 'newMoney'");
    target.newMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_pay_money, "field 'payMoney'");
    target.payMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_youhui, "field 'payYouthui'");
    target.payYouthui = (TextView) view;
    // The pay_card, pay_zhifubao, pay_weixin, pay_back and pay_pay views are not stored in fields.
    // They share one onClick that branches on the view id, so any button added here also needs a
    // case there.
    view = finder.findRequiredView(source, R.id.pay_card, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_zhifubao, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_weixin, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // A tap here is what starts the payment request in the activity.
    view = finder.findRequiredView(source, R.id.pay_pay, "method 'onClick'");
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
   * Only the field references are cleared; the listeners set in inject remain attached to their
   * views.
   */
  public static void reset(PayActivity target) {
    target.zhifubaoImg = null;
    target.weixinImg = null;
    target.daijinquan = null;
    target.shop = null;
    target.content = null;
    target.oldMoney = null;
    target.newMoney = null;
    target.payMoney = null;
    target.payYouthui = null;
  }
}
