/*
 * Binds UserCarActivity's views by id into its fields and forwards clicks on four of them to its
 * OnClick method; ButterKnife.inject(this) in findByid reaches inject, and reset clears the fields
 * again.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserCarActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserCarActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.select_car, "field 'carname' and method 'OnClick'");
    target.carname = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_year, "field 'time' and method 'OnClick'");
    target.time = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.car_kilo, "field 'kilo'");
    target.kilo = (EditText) view;
    view = finder.findRequiredView(source, R.id.usercar_comment, "field 'comment'");
    target.comment = (EditText) view;
    view = finder.findRequiredView(source, R.id.usercar_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.usercar_send, "field 'sendContent' and method 'OnClick'");
    target.sendContent = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
    // pic_back has no field, so only its click listener is attached.
    view = finder.findRequiredView(source, R.id.pic_back, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay on the views.
   */
  public static void reset(UserCarActivity target) {
    target.carname = null;
    target.time = null;
    target.kilo = null;
    target.comment = null;
    target.recyclerView = null;
    target.sendContent = null;
  }
}
