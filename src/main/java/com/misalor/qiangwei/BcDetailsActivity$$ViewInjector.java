/*
 * Binds the card-detail screen's nine text and layout views into BcDetailsActivity by id, casting
 * each into its field. Clicks on the back and buy views go to the activity's onClick, which tells
 * them apart by view id. reset clears the nine fields and leaves the listeners set.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BcDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BcDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bc_detail_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.bc_detail_money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_name, "field 'cardname'");
    target.cardname = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_time, "field 'cardtime'");
    target.cardtime = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_price, "field 'cardprice'");
    target.cardprice = (TextView) view;
    view = finder.findRequiredView(source, R.id.bc_detail_content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.bc_detail_price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.bc_detail_cardlayout, "field 'cardLayout'");
    target.cardLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_details_notice, "field 'tvDetailsNotice'");
    target.tvDetailsNotice = (TextView) view;
    // Back and buy are bound only as click sources, without fields, so reset does not touch them.
    view = finder.findRequiredView(source, R.id.bc_detail_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Both listeners call the same method, and the id of p0 decides between closing the
          // screen and buying.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bc_detail_bug, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Unbinds only the fields; the listeners that inject set stay on their views.
   */
  public static void reset(BcDetailsActivity target) {
    target.title = null;
    target.money = null;
    target.cardname = null;
    target.cardtime = null;
    target.cardprice = null;
    target.content = null;
    target.price = null;
    target.cardLayout = null;
    target.tvDetailsNotice = null;
  }
}
