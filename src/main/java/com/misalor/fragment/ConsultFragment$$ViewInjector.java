/*
 * Binds the two views that ConsultFragment uses to its fields, and reset clears them. inject looks
 * up each id in source with findRequiredView, which fails with the quoted field description if the
 * layout lacks that id.
 */
package com.misalor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.misalor.qiangwei.R;

public class ConsultFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.fragment.ConsultFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.consultfragment_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.consultfragment_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(com.misalor.fragment.ConsultFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
