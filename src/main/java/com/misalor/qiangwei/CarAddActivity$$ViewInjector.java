/*
 * Binds the add-car screen's drawer, brand list, index side bar and model list into
 * CarAddActivity's fields, and makes the drawer's back control call the activity's onClick. Each
 * lookup goes through ButterKnife's findRequiredView, so a layout without one of these ids fails
 * at injection time. reset clears the four fields.
 */
package com.misalor.qiangwei;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.misalor.view.WaveSideBar;

public class CarAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_add_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.car_add_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.car_add_sidebar, "field 'waveSideBar'");
    target.waveSideBar = (WaveSideBar) view;
    view = finder.findRequiredView(source, R.id.car_add_recycle_type, "field 'recycleViewType'");
    target.recycleViewType = (RecyclerView) view;
    // The back control is not kept in a field; only the listener below holds on to it, through the
    // final target.
    view = finder.findRequiredView(source, R.id.card_add_drawer_back, "method 'onClick'");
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

  /**
   * Only the bound fields are nulled; the click listener set in inject stays on its view.
   */
  public static void reset(CarAddActivity target) {
    target.drawerLayout = null;
    target.recyclerView = null;
    target.waveSideBar = null;
    target.recycleViewType = null;
  }
}
