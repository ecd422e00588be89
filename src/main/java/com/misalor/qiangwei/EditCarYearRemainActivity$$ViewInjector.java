/*
 * Binds the views of EditCarYearRemainActivity. inject looks up each required view by id in source
 * and stores it in the matching field. It also gives province, date, back and save click listeners
 * that all forward to the single OnClick method, which switches on the view id. reset drops the
 * field references. ButterKnife.inject in the activity's findByid runs this class.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class EditCarYearRemainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.EditCarYearRemainActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that failure. So a layout that lacks any of these ids fails at
    // bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.caryearremain_province, "field 'txProvince' and method 'OnClick'");
    target.txProvince = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.caryearremain_plate, "field 'editPlate'");
    target.editPlate = (EditText) view;
    view = finder.findRequiredView(source, R.id.caryearremain_brand, "field 'editBrand'");
    target.editBrand = (EditText) view;
    view = finder.findRequiredView(source, R.id.caryearremain_years, "field 'editYears'");
    target.editYears = (EditText) view;
    view = finder.findRequiredView(source, R.id.caryearremain_time, "field 'time' and method 'OnClick'");
    target.time = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // Back and save only need a click binding and have no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.caryearremain_back, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.caryearremain_save, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clears only the five view fields. The click listeners stay attached to their views.
   */
  public static void reset(com.misalor.qiangwei.EditCarYearRemainActivity target) {
    target.txProvince = null;
    target.editPlate = null;
    target.editBrand = null;
    target.editYears = null;
    target.time = null;
  }
}
