/*
 * Binds the maintenance-reminder screen. inject stores three required TextViews in the target's
 * txTime, txRate and txSave fields and routes clicks from four ids to the target's OnClick, the
 * save view included. reset nulls those three fields and leaves the listeners on the views.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EditCarRemainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditCarRemainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carremain_time, "field 'txTime'");
    target.txTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.carremain_rate, "field 'txRate'");
    target.txRate = (TextView) view;
    // The same view is both stored as txSave and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.carremain_save, "field 'txSave' and method 'OnClick'");
    target.txSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // Clicks for rate and time are taken by the surrounding row layouts, not by the txRate and
    // txTime labels themselves.
    view = finder.findRequiredView(source, R.id.carremain_rate_layout, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carremain_time_layout, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carremain_back, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  public static void reset(EditCarRemainActivity target) {
    // Only the references are cleared; the target must not touch these views after reset.
    target.txTime = null;
    target.txRate = null;
    target.txSave = null;
  }
}
