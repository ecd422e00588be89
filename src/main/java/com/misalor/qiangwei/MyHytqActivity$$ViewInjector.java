/*
 * Binds MyHytqActivity's membership views: level text, round avatar, level badge image, upgrade
 * hint text and the privileges list. Taps on the back button and on the upgrade entry are sent to
 * onClickItem. reset nulls the five view fields; the two clickable views are not stored.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misalor.view.CircleImageView;

public class MyHytqActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.MyHytqActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hytq_vip, "field 'userVip'");
    target.userVip = (TextView) view;
    view = finder.findRequiredView(source, R.id.hytq_headerimg, "field 'userPhoto'");
    target.userPhoto = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.hytq_level, "field 'levelImg'");
    target.levelImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.hytq_sdj_txt, "field 'sdjText'");
    target.sdjText = (TextView) view;
    view = finder.findRequiredView(source, R.id.hytq_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // Both listeners call the same onClickItem, which switches on the clicked view's id to tell
    // the back button from the upgrade entry.
    view = finder.findRequiredView(source, R.id.myself_hytq_back, "method 'onClickItem'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickItem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hytq_sdj, "method 'onClickItem'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickItem(p0);
        }
      });
  }
  /**
   * After reset the fields are null, so the activity must not touch them until inject runs again.
   */
  public static void reset(com.misalor.qiangwei.MyHytqActivity target) {
    target.userVip = null;
    target.userPhoto = null;
    target.levelImg = null;
    target.sdjText = null;
    target.recyclerView = null;
  }
}
