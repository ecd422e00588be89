/*
 * Looks up the refresh layout and the list view by ID in the source and stores them in
 * TopicFragment's fields. A missing ID makes findRequiredView fail with the quoted field name.
 * reset sets both fields back to null.
 */
package com.misalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misalor.qiangwei.R;

public class TopicFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TopicFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topicfragment_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.topicfragment_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(TopicFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
