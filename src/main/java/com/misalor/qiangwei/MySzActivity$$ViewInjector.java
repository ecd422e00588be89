/*
 * Wires MySzActivity's five clickable rows to its single onClick handler. inject looks up each
 * required view by id and gives it a listener that forwards the clicked view, so onClick tells the
 * rows apart by id. No fields are injected, so reset has nothing to clear.
 */
package com.misalor.qiangwei;

import android.view.View;

import butterknife.ButterKnife;

public class MySzActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MySzActivity target, Object source) {
    View view;
    // The local view is reused for each lookup. Each listener captures target rather than view, so
    // reassigning view leaves earlier listeners unchanged.
    view = finder.findRequiredView(source, R.id.sz_mmgl, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sz_gyjd, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sz_gwpf, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sz_logout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sz_back, "method 'onClick'");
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

  public static void reset(MySzActivity target) {
  }
}
