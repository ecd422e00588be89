/*
 * Binds MyScActivity's views after its layout is set. inject looks up the recycler view and the
 * refresh layout by id and stores them in the activity's fields, and sends clicks on the back view
 * to the activity's onclick. reset sets the two stored views back to null.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyScActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyScActivity target, Object source) {
    View view;
    // The third argument names the bound member and is used in ButterKnife's error text if the
    // required view is missing.
    view = finder.findRequiredView(source, R.id.sc_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sc_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.sc_back, "method 'onclick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  public static void reset(MyScActivity target) {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
