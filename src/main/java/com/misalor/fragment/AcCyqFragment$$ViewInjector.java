/*
 * Puts the refresh layout and the list view of an AcCyqFragment, found by resource id in the given
 * source, into its fields. findRequiredView fails when an id is absent, naming the field in its
 * message.
 */
package com.misalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misalor.qiangwei.R;

public class AcCyqFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.fragment.AcCyqFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cyq_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.cyq_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * Both fields become null, which the null checks in lazyLoad and stopLoad then see.
   */
  public static void reset(com.misalor.fragment.AcCyqFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
