/*
 * Binds six text views of the card-detail screen into CZKDetailsActivity by id. It also routes
 * clicks on the back view to the activity's onClick, which closes the screen. reset nulls the six
 * fields again.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CZKDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CZKDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.czk_details_cardname, "field 'cardName'");
    target.cardName = (TextView) view;
    view = finder.findRequiredView(source, R.id.czk_details_describe, "field 'describe'");
    target.describe = (TextView) view;
    view = finder.findRequiredView(source, R.id.czk_details_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.czk_details_card_label, "field 'txCardLabel'");
    target.txCardLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.czk_details_card_last, "field 'txLast'");
    target.txLast = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_notice, "field 'tvDetailsNotice'");
    target.tvDetailsNotice = (TextView) view;
    // The back view gets only a listener and no field, so reset leaves it alone.
    view = finder.findRequiredView(source, R.id.czk_details_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Passes the tapped view along, though the target closes the screen whichever view it
          // is.
          target.onClick(p0);
        }
      });
  }

  public static void reset(CZKDetailsActivity target) {
    target.cardName = null;
    target.describe = null;
    target.time = null;
    target.txCardLabel = null;
    target.txLast = null;
    target.tvDetailsNotice = null;
  }
}
