/*
 * Looks up each view of the card detail screen by resource id and stores it in the matching
 * JdhyYhqActivity field. It gives the exchange button, the card area and the back view listeners
 * that all forward to the same target.onClick, which tells them apart by view id. reset clears the
 * stored fields again.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class JdhyYhqActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JdhyYhqActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the layout lacks the
    // id, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.jdhy_details_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.jdhy_details_content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.hyyq_details_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.jdhy_details_duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.toolbar = (TextView) finder.findRequiredView(source, R.id.jdhy_details_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.jdhy_details_details, "field 'cardBg' and method 'onClick'");
    target.cardBg = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back view gets only a listener and no field, which is why reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.jdhy_details_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(JdhyYhqActivity target) {
    target.title = null;
    target.content = null;
    target.time = null;
    target.duihuan = null;
    target.toolbar = null;
    target.cardBg = null;
  }
}
