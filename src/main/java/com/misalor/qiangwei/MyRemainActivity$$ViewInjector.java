/*
 * Binds MyRemainActivity's views: inject looks up the list view and back button in source, stores
 * the list in mRecyclerview and sends back-button clicks to target.onClick. reset clears the
 * stored field so the view is no longer held.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class MyRemainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.MyRemainActivity target, Object source) {
    View view;
    // The quoted text names the field in the failure raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.remain_recycle, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.remain_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.MyRemainActivity target) {
    target.mRecyclerview = null;
  }
}
