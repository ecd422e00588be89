/*
 * Binds the message-details screen's views into a MsgDetailsActivity. inject looks up the refresh
 * layout, the list and the back button in the given source, and routes the button's taps to the
 * activity's onClick. reset clears the two view fields.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.MsgDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_details_item_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.msg_details_item_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // The back button only gets a listener and is never stored in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.msg_details_item_back, "method 'onClick'");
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
  public static void reset(com.misalor.qiangwei.MsgDetailsActivity target) {
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
