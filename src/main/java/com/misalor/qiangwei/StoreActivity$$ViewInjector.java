/*
 * Binds StoreActivity's title, tab layout and view pager fields by id, and forwards clicks on the
 * back button to onClick. Every lookup is required, so a layout missing any of these ids fails at
 * bind time instead of leaving a null field. reset nulls the three fields.
 */
package com.misalor.qiangwei;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class StoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.StoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.store_viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.store_back, "method 'onClick'");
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
   * Only drops the references; the back listener stays attached.
   */
  public static void reset(com.misalor.qiangwei.StoreActivity target) {
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
