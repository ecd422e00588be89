/*
 * Binds CzkFragment's recyclerView field to the yhq_recycleview view found in source, and reset
 * nulls it. A missing view fails with the quoted field name.
 */
package com.misalor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.misalor.qiangwei.R;

public class CzkFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.fragment.CzkFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yhq_recycleview, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(com.misalor.fragment.CzkFragment target) {
    target.recyclerView = null;
  }
}
