/*
 * Binds HyxqDetailsActivity's views and click handlers. inject finds each required view by id and
 * casts it into its field. The receive button, the card area, the query button and the back button
 * each get a listener that calls target.onClick, where the view id selects the action. reset
 * clears the seven fields but leaves the listeners attached.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HyxqDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.HyxqDetailsActivity target, Object source) {
    View view;
    // setOnClickListener makes the receive view clickable, so the activity's later
    // setClickable(false) calls must run after injection for the disabled state to hold.
    view = finder.findRequiredView(source, R.id.hytq_details_duihuan, "field 'receive' and method 'onClick'");
    target.receive = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hytq_details_introduce, "field 'introduce'");
    target.introduce = (TextView) view;
    view = finder.findRequiredView(source, R.id.hytq_details_level, "field 'mLevel'");
    target.mLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.hyyq_details_title, "field 'cardname'");
    target.cardname = (TextView) view;
    view = finder.findRequiredView(source, R.id.hyyq_details_content, "field 'cardcontent'");
    target.cardcontent = (TextView) view;
    view = finder.findRequiredView(source, R.id.hyyq_details_time, "field 'cardtime'");
    target.cardtime = (TextView) view;
    view = finder.findRequiredView(source, R.id.hyyq_details_details, "field 'cardBg' and method 'onClick'");
    target.cardBg = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Query and back are only wired for clicks and keep no field.
    view = finder.findRequiredView(source, R.id.hytq_details_query, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jdhy_details_back, "method 'onClick'");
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
   * Drops the view references only; the click listeners are not touched.
   */
  public static void reset(com.misalor.qiangwei.HyxqDetailsActivity target) {
    target.receive = null;
    target.introduce = null;
    target.mLevel = null;
    target.cardname = null;
    target.cardcontent = null;
    target.cardtime = null;
    target.cardBg = null;
  }
}
