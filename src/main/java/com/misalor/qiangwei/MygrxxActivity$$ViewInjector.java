/*
 * Binds a MygrxxActivity to its layout. Four views go into the gender, userPhoto, nick and phone
 * fields. Five rows (personal_tel, grxx_back, grxx_photo, personal_sex and personal_name) get
 * listeners that all call the activity's onClick, which picks the action by view id. Every lookup
 * uses findRequiredView, so a layout lacking any of these ids fails at bind time, with the
 * description string naming the missing binding.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misalor.view.CircleImageView;

public class MygrxxActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MygrxxActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grxx_gender, "field 'gender'");
    target.gender = (TextView) view;
    view = finder.findRequiredView(source, R.id.myself_grxx_tx, "field 'userPhoto'");
    // The cast needs the layout's myself_grxx_tx element to be a CircleImageView, or binding fails
    // with a ClassCastException.
    target.userPhoto = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.grxx_nick, "field 'nick'");
    target.nick = (TextView) view;
    view = finder.findRequiredView(source, R.id.grxx_phone, "field 'phone'");
    target.phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.personal_tel, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grxx_back, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grxx_photo, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_sex, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_name, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the four field references; the listeners stay on the views.
   */
  public static void reset(MygrxxActivity target) {
    target.gender = null;
    target.userPhoto = null;
    target.nick = null;
    target.phone = null;
  }
}
