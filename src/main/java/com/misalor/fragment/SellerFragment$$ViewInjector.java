/*
 * Binds SellerFragment's toolbar and drop-down menu fields to the views with those ids in source.
 * It also routes clicks on the seller_local view to the fragment's onClick, and reset clears the
 * two fields again.
 */
package com.misalor.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.misalor.qiangwei.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SellerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.fragment.SellerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seller_toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = (DropDownMenu) view;
    // The seller_local view is looked up only to attach its click listener, so reset has no field
    // to clear for it.
    view = finder.findRequiredView(source, R.id.seller_local, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.fragment.SellerFragment target) {
    target.toolbar = null;
    target.mDropDownMenu = null;
  }
}
