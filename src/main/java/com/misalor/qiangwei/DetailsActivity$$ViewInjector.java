/*
 * Binds the details screen's views to DetailsActivity fields and wires its clickable views to one
 * shared handler. inject looks up each view by resource id through the ButterKnife Finder, casts
 * it to the field's declared type and stores it on the target. Eight of the ids also get a
 * listener that forwards the clicked view to target.onClick, which branches on the view id. reset
 * clears the nineteen view fields, so inject must run before any field is read.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.misalor.view.AbsoluteRecycleView;
import com.misalor.view.AlphaTitleScrollView;

public class DetailsActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it; source is the object the
     * Finder searches, passed unchanged to every lookup.
     */
    public static void inject(ButterKnife.Finder finder, final DetailsActivity target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent from the
        // layout, so a missing view stops injection here instead of leaving a null field; a view
        // of another type fails at the cast instead.
        view = finder.findRequiredView(source, R.id.details_eval_text, "field 'eval'");
        target.eval = (TextView) view;
        view = finder.findRequiredView(source, R.id.details_scrollview, "field 'scrollView'");
        target.scrollView = (AlphaTitleScrollView) view;
        view = finder.findRequiredView(source, R.id.details_pay, "field 'pay' and method 'onClick'");
        target.pay = (Button) view;
        // The listener does no work itself: it hands the clicked view to DetailsActivity.onClick,
        // whose switch on the view id picks the action, so every clickable view shares that one
        // entry point.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Same lookup and cast as the other fields, done in one statement without the shared view
        // variable.
        target.banner = (ImageView) finder.findRequiredView(source, R.id.details_banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.details_toolbar, "field 'toolbar'");
        target.toolbar = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.details_ratimg, "field 'ratImg'");
        target.ratImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.details_title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.details_sc, "field 'scImg' and method 'onClick'");
        target.scImg = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.shop = (TextView) finder.findRequiredView(source, R.id.details_shop, "field 'shop'");
        view = finder.findRequiredView(source, R.id.details_score, "field 'score'");
        target.score = (TextView) view;
        view = finder.findRequiredView(source, R.id.details_local, "field 'local'");
        target.local = (TextView) view;
        view = finder.findRequiredView(source, R.id.details_time, "field 'time'");
        target.time = (TextView) view;
        view = finder.findRequiredView(source, R.id.details_gps, "field 'gps' and method 'onClick'");
        target.gps = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.price = (TextView) finder.findRequiredView(source, R.id.details_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.details_price2, "field 'price2'");
        target.price2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.details_content, "field 'shopContent'");
        target.shopContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.details_flex, "field 'flex'");
        target.flex = (FlexboxLayout) view;
        view = finder.findRequiredView(source, R.id.details_server, "field 'serverRecycle'");
        target.serverRecycle = (AbsoluteRecycleView) view;
        view = finder.findRequiredView(source, R.id.details_eval, "field 'evalRecycle'");
        target.evalRecycle = (AbsoluteRecycleView) view;
        // From here on the ids are click targets only: the views are looked up to attach the
        // forwarding listener but stored in no field, which is why reset has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.details_store, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.details_kefu, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.details_back, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.details_call, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.details_share, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the same nineteen fields that inject assigned, in the same order; the click listeners
     * set on the views stay attached.
     */
    public static void reset(DetailsActivity target) {
        target.eval = null;
        target.scrollView = null;
        target.pay = null;
        target.banner = null;
        target.toolbar = null;
        target.ratImg = null;
        target.title = null;
        target.scImg = null;
        target.shop = null;
        target.score = null;
        target.local = null;
        target.time = null;
        target.gps = null;
        target.price = null;
        target.price2 = null;
        target.shopContent = null;
        target.flex = null;
        target.serverRecycle = null;
        target.evalRecycle = null;
    }
}
