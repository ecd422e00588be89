/*
 * Binds StoreEvalFragment's RecyclerView and refresh layout fields to the views with those ids in
 * source; findRequiredView throws if either view is absent.
 */
package com.misalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misalor.qiangwei.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class StoreEvalFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.fragment.StoreEvalFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_eval_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.store_eval_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
  }

  /**
   * Sets both fields back to null and leaves the views themselves untouched.
   */
  public static void reset(com.misalor.fragment.StoreEvalFragment target) {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
