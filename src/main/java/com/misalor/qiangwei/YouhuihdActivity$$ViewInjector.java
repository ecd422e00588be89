/*
 * Binds YouhuihdActivity's refresh layout and RecyclerView, which reuse the message-details ids,
 * and forwards back-button clicks to the target's onClick. reset nulls both fields.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class YouhuihdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.YouhuihdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_details_item_smart, "field 'smartRefreshLayout'");
    // The cast must match the SmartRefreshLayout widget in the layout, or it throws.
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.msg_details_item_recycle, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.msg_details_item_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.YouhuihdActivity target) {
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
