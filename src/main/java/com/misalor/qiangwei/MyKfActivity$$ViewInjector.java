/*
 * Binds the pager and tab bar of MyKfActivity into its fields and routes clicks on the phone and
 * back ids to its single onClick. inject looks up each required view, casts and stores it, and
 * reset nulls the two fields.
 */
package com.misalor.qiangwei;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class MyKfActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyKfActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kf_viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.kf_tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    // The phone and back ids are only clickable, so no field stores them.
    view = finder.findRequiredView(source, R.id.kf_phone, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kf_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(MyKfActivity target) {
    target.viewPager = null;
    target.tabLayout = null;
  }
}
