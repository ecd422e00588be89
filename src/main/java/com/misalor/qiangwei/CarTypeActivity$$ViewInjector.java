/*
 * Binds CarTypeActivity's type list by id and forwards clicks on the drawer back button to the
 * activity's onClick, which closes it. reset clears the bound list field.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class CarTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_type_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.card_type_drawer_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(CarTypeActivity target) {
    target.recyclerView = null;
  }
}
