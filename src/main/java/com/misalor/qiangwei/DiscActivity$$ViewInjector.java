/*
 * Binds a DiscActivity's views by id and sends every click to its one onClick method. inject looks
 * up each view in the source, stores the pager, the tab layout and the three shortcut layouts in
 * the target's fields, and gives five of the views a listener that forwards to target.onClick. The
 * back and confirm views get a listener but no field. reset clears the five stored fields and
 * leaves the listeners in place.
 */
package com.misalor.qiangwei;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class DiscActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DiscActivity target, Object source) {
    View view;
    // The text passed to findRequiredView names the field or method that needs the view, so a
    // layout without that id fails with a message naming it.
    view = finder.findRequiredView(source, R.id.disc_viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.disc_tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.disc_dongtai, "field 'dongtaiLayout' and method 'onClick'");
    target.dongtaiLayout = (LinearLayout) view;
    // The anonymous listener captures target, which is why the parameter is final. Each click goes
    // to the same onClick, which tells the views apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.disc_ershouche, "field 'ershouLayout' and method 'onClick'");
    target.ershouLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.disc_tiwen, "field 'tiwenLayout' and method 'onClick'");
    target.tiwenLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Back is only clicked, never read, so it gets a listener but no field.
    view = finder.findRequiredView(source, R.id.disc_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.disc_ok, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared here. Listeners set by inject stay on the views.
   */
  public static void reset(DiscActivity target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.dongtaiLayout = null;
    target.ershouLayout = null;
    target.tiwenLayout = null;
  }
}
