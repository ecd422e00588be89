/*
 * Binds an EditCarInsRemainActivity's date and insurer text views by id and sends clicks on four
 * views to its OnClick method. inject stores the two text views and attaches forwarding listeners
 * to the save, back, date and insurer views. reset clears only the two fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EditCarInsRemainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditCarInsRemainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_show, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.ins_select, "field 'ins'");
    target.ins = (TextView) view;
    // The save, back, date and insurer views are only clicked, so they get listeners but no
    // fields. All four call the capitalised OnClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.car_insurance_save, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carlnsremain_back, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carinsremain_time, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carins_select, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Listeners stay attached. Only the two text-view references are dropped.
   */
  public static void reset(EditCarInsRemainActivity target) {
    target.time = null;
    target.ins = null;
  }
}
