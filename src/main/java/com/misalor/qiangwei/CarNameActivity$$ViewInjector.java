/*
 * Binds CarNameActivity's drawer, two lists and side bar from the given source by id, and routes
 * clicks on the drawer back button to the activity's onClick. reset clears the bound view fields
 * so they no longer refer to the views.
 */
package com.misalor.qiangwei;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.misalor.view.WaveSideBar;

public class CarNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarNameActivity target, Object source) {
    View view;
    // Each lookup is required: if the id is absent, the finder fails with a message naming the
    // field instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.car_name_drawerlayout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.car_name_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.car_name_sidebar, "field 'waveSideBar'");
    target.waveSideBar = (WaveSideBar) view;
    view = finder.findRequiredView(source, R.id.car_type_recycle, "field 'recycleViewType'");
    target.recycleViewType = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.card_add_drawer_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(CarNameActivity target) {
    target.drawerLayout = null;
    target.recyclerView = null;
    target.waveSideBar = null;
    target.recycleViewType = null;
  }
}
