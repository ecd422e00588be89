/*
 * Binds the license-reminder screen's views and clicks. inject looks up three required views by id
 * and casts them into the target's time, sortType and drivelic fields. It then attaches listeners
 * to five clickable ids, and every one of them forwards to the target's single OnClick method,
 * which tells the views apart by id. reset clears only the three field references.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EditCarLicRemainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditCarLicRemainActivity target, Object source) {
    View view;
    // The quoted description names the member bound from this id so that a missing view can be
    // reported. The cast on the next line assumes the layout declares a view of that type.
    view = finder.findRequiredView(source, R.id.time_select, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.drive_sort, "field 'sortType'");
    target.sortType = (TextView) view;
    view = finder.findRequiredView(source, R.id.drive_license, "field 'drivelic'");
    target.drivelic = (EditText) view;
    view = finder.findRequiredView(source, R.id.carlicense_remain_save, "method 'OnClick'");
    // Each anonymous listener only passes the clicked view along, so one OnClick can serve every
    // button only by switching on p0's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.maintain_back, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.expirateion_time, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carlic_sort, "method 'OnClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.remind_icon, "method 'OnClick'");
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

  /**
   * The listeners set in inject stay attached to their views; only the stored references are
   * dropped.
   */
  public static void reset(EditCarLicRemainActivity target) {
    target.time = null;
    target.sortType = null;
    target.drivelic = null;
  }
}
