/*
 * Binds SellerMapActivity's views. inject looks up the map view, the card container and the card
 * pager by id, casts each one into the matching target field, and makes the back view pass its
 * clicks to target.onClick. reset sets those three fields back to null, so the activity stops
 * referencing the views.
 */
package com.misalor.qiangwei;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;

public class SellerMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.SellerMapActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seller_mapview, "field 'mapview'");
    // The cast throws ClassCastException if the layout's view under this id is not a MapView.
    target.mapview = (MapView) view;
    view = finder.findRequiredView(source, R.id.seller_map_relative, "field 'vpLayout'");
    target.vpLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.seller_map_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.seller_map_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.SellerMapActivity target) {
    target.mapview = null;
    target.vpLayout = null;
    target.mViewPager = null;
  }
}
