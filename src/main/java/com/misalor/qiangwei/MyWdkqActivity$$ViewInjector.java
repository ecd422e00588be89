/*
 * Binds MyWdkqActivity's list and refresh-layout fields by id and sends back-button clicks to
 * onClick. reset nulls both fields but leaves the click listener in place.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWdkqActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.MyWdkqActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wdkq_recycleview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.wdkq_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    // The back view is only given a listener and is never stored, because the activity declares no
    // field for it.
    view = finder.findRequiredView(source, R.id.wdkq_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(MyWdkqActivity target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
