/*
 * Binds SellerActivity's three EditText fields and sends clicks on the back and submit views to
 * its onClick; reset sets the three fields back to null. Each lookup fails through the Finder if
 * the layout lacks the id, and a cast fails if the view is not an EditText.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class SellerActivity$$ViewInjector
{
    /**
     * SellerActivity.findByid reaches this through ButterKnife.inject, so the fields are set
     * before the form is read.
     */
    public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.SellerActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.seller_name, "field \'name\'");
        target.name = (EditText) view;
        view = finder.findRequiredView(source, R.id.seller_phone, "field \'phone\'");
        target.phone = (EditText) view;
        view = finder.findRequiredView(source, R.id.seller_address, "field \'address\'");
        target.address = (EditText) view;
        // These two views are not stored. Their listeners pass the clicked view on, so onClick can
        // tell them apart by id.
        view = finder.findRequiredView(source, R.id.seller_back, "method \'onClick\'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.seller_submit, "method \'onClick\'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Listeners stay on the back and submit views after the fields are cleared.
     */
    public static void reset(com.misalor.qiangwei.SellerActivity target)
    {
        target.name = null;
        target.phone = null;
        target.address = null;
    }
}
