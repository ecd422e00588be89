/*
 * Binds views from MyJdhyActivity's layout into its fields and sends clicks on six of them to the
 * activity's single onClick. inject looks up each id with findRequiredView, casts the view to the
 * field's type and stores it. For ids bound to the click method, it attaches a listener that
 * passes the clicked view on, so onClick tells them apart by id. reset nulls the six stored
 * fields, so inject must run before any of those fields is read.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misalor.view.CircleImageView;

public class MyJdhyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyJdhyActivity target, Object source) {
    View view;
    // The description string names the field or method the id is for, and ButterKnife uses it in
    // the error it raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.jdhy_recyclerview, "field 'mRecycleView'");
    target.mRecycleView = (RecyclerView) view;
    // The photo, VIP and score views are both kept as fields and made clickable, so each gets a
    // cast and a listener.
    view = finder.findRequiredView(source, R.id.jdhy_photo, "field 'userPhoto' and method 'onClick'");
    target.userPhoto = (CircleImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jdhy_nick, "field 'userNick'");
    target.userNick = (TextView) view;
    view = finder.findRequiredView(source, R.id.jdhy_vip, "field 'userVip' and method 'onClick'");
    target.userVip = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jdhy_score, "field 'userScore' and method 'onClick'");
    target.userScore = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jdhy_level, "field 'levelImg'");
    target.levelImg = (ImageView) view;
    // These three ids are only clickable: nothing is stored for them, which is why reset has no
    // entries for them.
    view = finder.findRequiredView(source, R.id.jdhy_sdj, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jdhy_zjf, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jdhy_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the references are dropped; the listeners set by inject stay attached to the views
   * themselves.
   */
  public static void reset(MyJdhyActivity target) {
    target.mRecycleView = null;
    target.userPhoto = null;
    target.userNick = null;
    target.userVip = null;
    target.userScore = null;
    target.levelImg = null;
  }
}
