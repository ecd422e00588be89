/*
 * Binds the topic screen's grid, title field, content field and send button to TopicActivity's
 * fields, and routes clicks on send and back to its OnClick method.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misalor.view.AbsoluteRecycleView;

public class TopicActivity$$ViewInjector {
  /**
   * Each view must exist in source, or the lookup fails with the given description. The grid is
   * cast to AbsoluteRecycleView, so the layout must use that class.
   */
  public static void inject(ButterKnife.Finder finder, final TopicActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_recycle, "field 'recyclerView'");
    target.recyclerView = (AbsoluteRecycleView) view;
    view = finder.findRequiredView(source, R.id.topic_total, "field 'total'");
    target.total = (EditText) view;
    view = finder.findRequiredView(source, R.id.topic_content, "field 'content'");
    target.content = (EditText) view;
    view = finder.findRequiredView(source, R.id.topic_send, "field 'sendContent' and method 'OnClick'");
    target.sendContent = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topic_back, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clears the four field references; the click listeners stay on the views.
   */
  public static void reset(TopicActivity target) {
    target.recyclerView = null;
    target.total = null;
    target.content = null;
    target.sendContent = null;
  }
}
