/*
 * Finds the refresh layout and the list view by ID in the source and assigns them to
 * UserCarFragment's fields. findRequiredView fails, naming the quoted field, when an ID is absent.
 * reset nulls both fields.
 */
package com.misalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misalor.qiangwei.R;

public class UserCarFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, UserCarFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usercarfragment_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.usercarfragment_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(UserCarFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
