/*
 * Binds WdacDetailsActivity's views for ButterKnife: inject looks up the recycler view and stores
 * it in the target's field, then routes clicks on the add-car and back views to the target's
 * single onClick method, and reset clears the stored field again.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class WdacDetailsActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final WdacDetailsActivity target, Object source) {

        View view = null;

        // The description string names the binding, so a missing view can be reported by what it
        // was meant for.
        view = finder.findRequiredView(source, R.id.wdac_details_recycle, "field 'recyclerView'");

        target.recyclerView = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.wdac_details_addcar, "method 'onClick'");

        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View p1) {

                target.onClick(p1);

            }

        });

        view = finder.findRequiredView(source, R.id.wdac_details_back, "method 'onClick'");

        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View p1) {

                target.onClick(p1);

            }

        });

    }


    public static void reset(WdacDetailsActivity target) {

        target.recyclerView = null;

    }

}
