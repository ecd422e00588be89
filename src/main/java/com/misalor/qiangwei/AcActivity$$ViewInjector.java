/*
 * Binds the views of AcActivity's layout to its fields and sends clicks on three views to its one
 * onClick handler. inject must run after the layout is set, and reset clears the bound fields
 * again.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class AcActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AcActivity target, Object source) {
    View view;
    // findRequiredView looks each id up in source, and the quoted text names the field or method
    // that needs it, for the error Butter Knife raises when the view is absent.
    view = finder.findRequiredView(source, R.id.ac_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ac_smart, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.ac_zan_img, "field 'zanImg'");
    target.zanImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ac_zan_txt, "field 'zanTxt'");
    target.zanTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.ac_msg, "field 'msgTxt'");
    target.msgTxt = (TextView) view;
    // The back, comment and like views all forward to the same target.onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.ac_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_eval_edit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_zan_layout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five view fields are cleared here; the click listeners set in inject stay on their
   * views.
   */
  public static void reset(AcActivity target) {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.zanImg = null;
    target.zanTxt = null;
    target.msgTxt = null;
  }
}
