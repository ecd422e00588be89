/*
 * Binds the evaluation screen's views into an EvalActivity and routes its clicks. inject looks up
 * each required view in source through the finder and casts it into the matching target field. The
 * five rating stars, the back view and the submit view each get a listener that forwards the click
 * to target.onClick, which tells them apart by view id. reset clears only the field references,
 * and the listeners stay on the views.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class EvalActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with its description string if the layout lacks that id, so a
   * renamed id is caught at inject time rather than as a later null. The cast also fails if the
   * layout uses a different widget class for that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.EvalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eval_content, "field 'content'");
    target.content = (EditText) view;
    view = finder.findRequiredView(source, R.id.eval_rating_layout, "field 'ratLayout'");
    target.ratLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.eval_rating1, "field 'rating1' and method 'onClick'");
    target.rating1 = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.eval_rating2, "field 'rating2' and method 'onClick'");
    target.rating2 = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.eval_rating3, "field 'rating3' and method 'onClick'");
    target.rating3 = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.eval_rating4, "field 'rating4' and method 'onClick'");
    target.rating4 = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.eval_rating5, "field 'rating5' and method 'onClick'");
    target.rating5 = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Back and submit have no field, so only their click listener is attached.
    view = finder.findRequiredView(source, R.id.eval_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.eval_submit, "method 'onClick'");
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
   * Nulls the seven view fields so the activity no longer holds the views. Listeners attached in
   * inject are not removed here.
   */
  public static void reset(com.misalor.qiangwei.EvalActivity target) {
    target.content = null;
    target.ratLayout = null;
    target.rating1 = null;
    target.rating2 = null;
    target.rating3 = null;
    target.rating4 = null;
    target.rating5 = null;
  }
}
