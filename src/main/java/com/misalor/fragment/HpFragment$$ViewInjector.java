/*
 * Binds HpFragment's annotated view fields by finding each required id in source, casting the
 * found view to the field's type and storing it on the target. It also routes hp_upload clicks to
 * the fragment's onClick. reset nulls the four view fields.
 */
package com.misalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misalor.qiangwei.R;

public class HpFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final HpFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hp_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.hp_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.hp_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.hp_layout, "field 'toolbar'");
    target.toolbar = (RelativeLayout) view;
    // Only hp_upload gets a listener, and it forwards the clicked view so onClick can switch on
    // its id.
    view = finder.findRequiredView(source, R.id.hp_upload, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The hp_upload listener set in inject is left in place here.
   */
  public static void reset(HpFragment target) {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.title = null;
    target.toolbar = null;
  }
}
