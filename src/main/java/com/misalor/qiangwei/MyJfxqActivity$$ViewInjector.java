/*
 * Binds the pager, tab bar and score text of MyJfxqActivity into its fields, and routes clicks on
 * three ids to its single onClick. inject looks up each required view, casts it and stores it, and
 * for the three click ids adds a forwarding listener. reset nulls only the three stored fields.
 */
package com.misalor.qiangwei;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyJfxqActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyJfxqActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jfxq_viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.jfxq_tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.jfxq_jifen, "field 'mJifen'");
    target.mJifen = (TextView) view;
    // The earn-points, exchange and back ids have only listeners and no fields, so reset leaves
    // them alone.
    view = finder.findRequiredView(source, R.id.jfxq_zjf, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jfxq_jfdh, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jfxq_fh, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the listeners stay on the views.
   */
  public static void reset(MyJfxqActivity target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.mJifen = null;
  }
}
