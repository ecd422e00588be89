/*
 * Binds QbddqbFragment's list and refresh container to its layout through ButterKnife's finder.
 * inject fails if either id is missing, and reset sets both fields back to null.
 */
package com.misalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misalor.qiangwei.R;

public class QbddqbFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, QbddqbFragment target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.qbdd_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = ((RecyclerView)view);
    view = finder.findRequiredView(source, R.id.qbdd_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = ((SmartRefreshLayout)view);
  }
  
  public static void reset(QbddqbFragment target)
  {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
