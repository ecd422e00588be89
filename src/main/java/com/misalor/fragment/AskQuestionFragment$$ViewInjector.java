/*
 * Puts the refresh layout and the list view of an AskQuestionFragment, found by resource id in the
 * given source, into its fields. findRequiredView fails when an id is absent, naming the field in
 * its message.
 */
package com.misalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misalor.qiangwei.R;

public class AskQuestionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.fragment.AskQuestionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.askquestionfragment_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.askquestionfragment_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * Clears both references; the fragment's lazyLoad and stopLoad then skip their work, because the
   * refresh layout is null.
   */
  public static void reset(com.misalor.fragment.AskQuestionFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
