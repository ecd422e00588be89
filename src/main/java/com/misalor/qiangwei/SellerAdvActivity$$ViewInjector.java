/*
 * Wires the ad screen's clicks: inject finds the jump and back views in source and makes each one
 * pass its click, with the clicked view, to target.onClick, which tells the two apart by id.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class SellerAdvActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.SellerAdvActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seller_adv_jump, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seller_adv_back, "method 'onClick'");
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
   * Empty because inject stores no views in fields, so there is no reference to release.
   */
  public static void reset(com.misalor.qiangwei.SellerAdvActivity target) {
  }
}
