/*
 * Connects ZxingTipActivity to its layout. inject finds fifteen views by id, casts each to the
 * type its field declares and stores it in the activity. It then sets click listeners on the back
 * and banner views, and both forward to the activity's onClick. reset sets the fifteen view fields
 * back to null but leaves the two listeners on their views.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ZxingTipActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.ZxingTipActivity target, Object source) {
    View view;
    // Each lookup is required. An id missing from source fails at once with the quoted field name
    // in the error, rather than leaving a null field for later code to hit.
    view = finder.findRequiredView(source, R.id.zxing_tip_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_score, "field 'score'");
    target.score = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_model, "field 'model'");
    target.model = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_wash_cardtimes, "field 'cardTimes'");
    target.cardTimes = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_wash_cardtimes2, "field 'cardTimes2'");
    target.cardTimes2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_wash_cardname, "field 'cardName'");
    target.cardName = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_wash_cardname2, "field 'cardName2'");
    target.cardName2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_pay_layout, "field 'payLayout'");
    // The four containers are cast to LinearLayout, so the layout must declare them as that class
    // or a subclass.
    target.payLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_wash_layout, "field 'washLayout'");
    target.washLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_time_layout, "field 'timeLayout'");
    target.timeLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_vp_layout, "field 'vpLayout'");
    target.vpLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_vp_content, "field 'vpContent'");
    target.vpContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_vp_img, "field 'gifImgview'");
    target.gifImgview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.zxing_tip_wash_card, "field 'myCard'");
    target.myCard = (TextView) view;
    // Back and banner have no fields of their own; they are only wired to onClick, which
    // distinguishes them by id.
    view = finder.findRequiredView(source, R.id.zxing_tip_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zxing_tip_banner, "method 'onClick'");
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
   * Clears all fifteen bound views; the listeners set in inject are not removed.
   */
  public static void reset(com.misalor.qiangwei.ZxingTipActivity target) {
    target.time = null;
    target.score = null;
    target.model = null;
    target.title = null;
    target.cardTimes = null;
    target.cardTimes2 = null;
    target.cardName = null;
    target.cardName2 = null;
    target.payLayout = null;
    target.washLayout = null;
    target.timeLayout = null;
    target.vpLayout = null;
    target.vpContent = null;
    target.gifImgview = null;
    target.myCard = null;
  }
}
