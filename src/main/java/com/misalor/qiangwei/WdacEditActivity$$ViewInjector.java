/*
 * Binds the nine views of the car edit form to WdacEditActivity fields, and wires seven click
 * targets to its single onClick, which switches on the view id. Province, brand, type, year and
 * time are pickers, so each gets both a field and a click. Plate, mileage, chassis and engine are
 * typed inputs with a field only, and back and save have a click only. reset nulls the nine
 * fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class WdacEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.WdacEditActivity target, Object source) {
    View view;
    // Each findRequiredView fails with its description when the id is absent, so the layout must
    // contain every id listed here.
    view = finder.findRequiredView(source, R.id.wdac_edit_province, "field 'txProvince' and method 'onClick'");
    target.txProvince = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_edit_plate, "field 'editPlate'");
    target.editPlate = (EditText) view;
    view = finder.findRequiredView(source, R.id.wdac_edit_brand, "field 'txBrand' and method 'onClick'");
    target.txBrand = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_edit_type, "field 'txType' and method 'onClick'");
    target.txType = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_edit_kilo, "field 'editKilo'");
    target.editKilo = (EditText) view;
    view = finder.findRequiredView(source, R.id.wdac_edit_chassis, "field 'editChassis'");
    target.editChassis = (EditText) view;
    view = finder.findRequiredView(source, R.id.wdac_edit_engine, "field 'editEngine'");
    target.editEngine = (EditText) view;
    // Year and time open the same date dialog. onClick tells them apart by setting yearFlag before
    // showing it.
    view = finder.findRequiredView(source, R.id.wdac_edit_year, "field 'txYear' and method 'onClick'");
    target.txYear = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_edit_time, "field 'txTime' and method 'onClick'");
    target.txTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_edit_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdac_edit_save, "method 'onClick'");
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
   * Only the field references are cleared; the listeners stay attached.
   */
  public static void reset(com.misalor.qiangwei.WdacEditActivity target) {
    target.txProvince = null;
    target.editPlate = null;
    target.txBrand = null;
    target.txType = null;
    target.editKilo = null;
    target.editChassis = null;
    target.editEngine = null;
    target.txYear = null;
    target.txTime = null;
  }
}
