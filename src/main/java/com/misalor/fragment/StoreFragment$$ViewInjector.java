/*
 * Binds StoreFragment's widget fields to views found by ID in the given source, and sends clicks
 * on the location and phone views to StoreFragment.onClick. inject must run before any of those
 * fields is read. reset nulls the six fields again so the fragment no longer holds the views; the
 * click listeners stay on the views.
 */
package com.misalor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.misalor.qiangwei.R;

public class StoreFragment$$ViewInjector {
  /**
   * target is final because both anonymous listeners capture it. findRequiredView puts the quoted
   * text in the error ButterKnife raises when an ID is absent, naming the field or method that
   * needed it.
   */
  public static void inject(ButterKnife.Finder finder, final StoreFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_shop, "field 'shop'");
    target.shop = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_type, "field 'type'");
    target.type = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_local, "field 'local'");
    target.local = (TextView) view;
    view = finder.findRequiredView(source, R.id.store_img1, "field 'img1'");
    target.img1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.store_img_layout, "field 'imgLayout'");
    target.imgLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.store_flex, "field 'flex'");
    target.flex = (FlexboxLayout) view;
    view = finder.findRequiredView(source, R.id.store_location, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.store_phone, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(StoreFragment target) {
    target.shop = null;
    target.type = null;
    target.local = null;
    target.img1 = null;
    target.imgLayout = null;
    target.flex = null;
  }
}
