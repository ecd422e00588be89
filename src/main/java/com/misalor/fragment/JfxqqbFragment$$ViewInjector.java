/*
 * Binds JfxqqbFragment's mRecyclerView and smartRefreshLayout fields to views by id in source, and
 * reset nulls both. findRequiredView fails with the quoted field description if the layout lacks
 * either id.
 */
package com.misalor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.misalor.qiangwei.R;

public class JfxqqbFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.fragment.JfxqqbFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jfxq_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.jfxq_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
  }

  public static void reset(com.misalor.fragment.JfxqqbFragment target) {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
