/*
 * Looks up each of UserDialog's bound views by resource id in the given source and casts it to the
 * field's type. Clicks on the cancel and sure buttons both go to the dialog's one onClick method.
 * inject must run after the dialog's layout is set, or the required lookups fail. reset only
 * clears the four view fields and leaves the click listeners in place.
 */
package com.misalor.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misalor.qiangwei.R;

public class UserDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UserDialog target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.dialog_title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.dialog_content, "field 'content'");
        target.content = (TextView) view;
        view = finder.findRequiredView(source, R.id.dialog_layout, "field 'barLayout'");
        target.barLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.dialog_describe, "field 'describe'");
        target.describe = (TextView) view;
        // The two buttons share a handler, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.dialog_sure, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    public static void reset(UserDialog target) {
        target.title = null;
        target.content = null;
        target.barLayout = null;
        target.describe = null;
    }
}
