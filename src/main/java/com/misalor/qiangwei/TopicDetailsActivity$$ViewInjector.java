/*
 * Binds TopicDetailsActivity's view fields and click handlers to the views found in source, and
 * clears those fields again. inject looks up each view by id through the finder and casts it into
 * the matching field. It also wires three views so that any click on them reaches the activity's
 * single onClick(View), which tells them apart by view id. reset nulls the five view fields but
 * does not detach the click listeners.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class TopicDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.TopicDetailsActivity target, Object source) {
    View view;
    // The description string names the field or method in the error ButterKnife raises when the id
    // is absent from source, so every lookup here is mandatory.
    view = finder.findRequiredView(source, R.id.topicdetails_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.topicdetails_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.topicdetails_zan_img, "field 'zanImg'");
    target.zanImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.topicdetails_zan_txt, "field 'zanTxt'");
    target.zanTxt = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.topicdetails_msg, "field 'msgTxt'");
    target.msgTxt = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.topicdetails_back, "method 'onClick'");
    // The back button, the comment box and the bottom like area all forward to the same target
    // method, so adding a view here also needs a matching case in its switch.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topicdetails_eval_edit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topicdetails_zan_layout, "method 'onClick'");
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
   * Only the view fields are cleared; the anonymous listeners keep their reference to target for
   * as long as their views live.
   */
  public static void reset(com.misalor.qiangwei.TopicDetailsActivity target) {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.zanImg = null;
    target.zanTxt = null;
    target.msgTxt = null;
  }
}
