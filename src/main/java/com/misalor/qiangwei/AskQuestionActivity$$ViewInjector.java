/*
 * Binds the ask-question screen's views into an AskQuestionActivity. inject looks up each required
 * view from the source by id and casts it into its field. It also routes clicks on the send and
 * back views to the activity's OnClick. reset nulls the four fields again and leaves the click
 * listeners in place.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AskQuestionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AskQuestionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_title, "field 'title'");
    target.title = (EditText) view;
    view = finder.findRequiredView(source, R.id.a_content, "field 'content'");
    target.content = (EditText) view;
    view = finder.findRequiredView(source, R.id.askquestion_send, "field 'sendContent' and method 'OnClick'");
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
    // The recycler view is cast straight from the lookup, so the shared view variable still holds
    // the send view until the back lookup below replaces it.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.a_recycle, "field 'recyclerView'");
    // The back view gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.askquestion_back, "method 'OnClick'");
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

  public static void reset(AskQuestionActivity target) {
    target.title = null;
    target.content = null;
    target.sendContent = null;
    target.recyclerView = null;
  }
}
