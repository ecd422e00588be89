/*
 * Binds CityActivity's city list and index side bar by id and sends clicks on the back view to its
 * onClick; reset clears both view fields.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.misalor.view.WaveSideBar;

public class CityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.city_sidebar, "field 'waveSideBar'");
    target.waveSideBar = (WaveSideBar) view;
    // The back view is only wired for clicks and never stored in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.city_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(CityActivity target) {
    target.recyclerView = null;
    target.waveSideBar = null;
  }
}
