/*
 * Binds JdhyCZKActivity's five text views and forwards clicks on the receive and back views to
 * target.onClick, which picks the action by view id. A missing id or a wrong widget type fails
 * inside inject. reset clears the fields but not the listeners.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class JdhyCZKActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.JdhyCZKActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jdhy_czk_toolbar, "field 'toolbar'");
    target.toolbar = (TextView) view;
    // This listener also makes the receive view clickable, which updateUI and alert later undo
    // with setClickable(false) once the card is claimed.
    view = finder.findRequiredView(source, R.id.jdhy_czk_duihuan, "field 'receive' and method 'onClick'");
    target.receive = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jdhy_czk_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.jdhy_czk_content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.jdhy_czk_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.jdhy_czk_back, "method 'onClick'");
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

  public static void reset(com.misalor.qiangwei.JdhyCZKActivity target) {
    target.toolbar = null;
    target.receive = null;
    target.title = null;
    target.content = null;
    target.time = null;
  }
}
