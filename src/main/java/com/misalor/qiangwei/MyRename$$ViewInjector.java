/*
 * Binds MyRename's views: inject stores the name input in name and sends both the back and confirm
 * buttons to the same target.onClick, which tells them apart by view id. reset clears only name,
 * since the buttons are not kept in fields.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class MyRename$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.MyRename target, Object source) {
    View view;
    // The quoted text names the field in the failure raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.myself_rename_edit, "field 'name'");
    target.name = (EditText) view;
    view = finder.findRequiredView(source, R.id.myself_rename_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myself_rename_sure, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.misalor.qiangwei.MyRename target) {
    target.name = null;
  }
}
