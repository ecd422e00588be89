/*
 * Binds ZjfActivity's views. inject looks up each view by id in source and casts it into the img
 * and mRecycleView fields. It also gives the back and points buttons click listeners that pass the
 * click on to target.onClick. The string passed to findRequiredView names the field or method in
 * ButterKnife's error when the view is missing from the layout.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ZjfActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZjfActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bc_card, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.zjf_recycleview, "field 'mRecycleView'");
    target.mRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.zjf_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zjf_wdjf, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the two view fields; the click listeners set in inject stay on their views.
   */
  public static void reset(ZjfActivity target) {
    target.img = null;
    target.mRecycleView = null;
  }
}
