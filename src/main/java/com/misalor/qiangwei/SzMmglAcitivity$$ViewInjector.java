/*
 * Binds the password-management screen's views to the activity's fields and wires its clickable
 * views to the activity's single onClick handler. inject must run after the layout is set, because
 * every lookup goes through findRequiredView on the source. reset later clears the field
 * references that inject filled. Five views forward clicks to the same method, so the activity
 * tells them apart by view id.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SzMmglAcitivity$$ViewInjector {
    /**
     * Each lookup requires the id to be present in source. The string argument names the field or
     * method for the failure message if a view is missing. Views are cast to the field's widget
     * type, so changing a widget's class in the layout breaks the cast here.
     */
    public static void inject(ButterKnife.Finder finder, final SzMmglAcitivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mmgl_phone, "field 'editPhone'");
        target.editPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.mmgl_yanzheng, "field 'editYanzheng'");
        target.editYanzheng = (EditText) view;
        view = finder.findRequiredView(source, R.id.mmgl_get_yanz, "field 'getYanzheng' and method 'onClick'");
        target.getYanzheng = (TextView) view;
        // The listener captures target, so each click is routed to target.onClick with the clicked
        // view. The same pattern repeats for the two image views, back and submit.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mmgl_password, "field 'editPassword'");
        target.editPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.mmgl_repassword, "field 'editRePassword'");
        target.editRePassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.mmgl_password_img, "field 'imgPassword' and method 'onClick'");
        target.imgPassword = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mmgl_repassword_img, "field 'imgRePassword' and method 'onClick'");
        target.imgRePassword = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Back and submit are bound only for clicks; no field keeps a reference to them.
        view = finder.findRequiredView(source, R.id.mmgl_back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mmgl_submit, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls only the fields that inject assigned; the click listeners set on the views are left in
     * place.
     */
    public static void reset(SzMmglAcitivity target) {
        target.editPhone = null;
        target.editYanzheng = null;
        target.getYanzheng = null;
        target.editPassword = null;
        target.editRePassword = null;
        target.imgPassword = null;
        target.imgRePassword = null;
    }
}
