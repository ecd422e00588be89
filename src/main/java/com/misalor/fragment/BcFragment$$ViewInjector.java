/*
 * Binds BcFragment's view fields: inject looks up the toolbar and list views by id in source and
 * casts them into the target's fields, and reset sets both to null. findRequiredView throws,
 * naming the field, when the id is absent.
 */
package com.misalor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.misalor.qiangwei.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class BcFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.fragment.BcFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bc_toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bc_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(com.misalor.fragment.BcFragment target) {
    target.toolbar = null;
    target.mRecyclerView = null;
  }
}
