/*
 * Binds CarReShowActivity's province and times labels by id and sends clicks from four buttons to
 * the activity's single OnClick, which branches on the view id. reset clears only the two label
 * fields, since the buttons are not held in fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CarReShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarReShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carreshow_pro, "field 'txProvince'");
    target.txProvince = (TextView) view;
    view = finder.findRequiredView(source, R.id.carreshow_times, "field 'txTimes'");
    target.txTimes = (TextView) view;
    // All four listeners call the same method, so the action taken depends only on OnClick's
    // switch over the clicked view's id.
    view = finder.findRequiredView(source, R.id.carreshow_edit, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carreshow_back, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carreshow_sceret, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.see_mer, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  public static void reset(CarReShowActivity target) {
    target.txProvince = null;
    target.txTimes = null;
  }
}
