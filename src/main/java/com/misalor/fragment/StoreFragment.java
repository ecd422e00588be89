/*
 * Shows one seller's details, passed in as a serialized argument: name, type label, address, a
 * picture and a row of tag chips. Buttons open a map dialog or offer to dial the seller's phone.
 * initView must inject the views before it fills them, and it keeps the seller so the click
 * handler can read its coordinates and phone later.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.misalor.base.BaseFragment;
import com.misalor.base.MyApplication;
import com.misalor.bean.Seller;
import com.misalor.qiangwei.R;
import com.misalor.utils.GlideUtils;
import com.misalor.view.AlertDialog;
import com.misalor.view.GpsDialog;

public class StoreFragment extends BaseFragment {
    @InjectView(R.id.store_shop)
    TextView shop;

    @InjectView(R.id.store_type)
    TextView type;

    @InjectView(R.id.store_local)
    TextView local;

    @InjectView(R.id.store_img1)
    ImageView img1;

    @InjectView(R.id.store_img_layout)
    LinearLayout imgLayout;

    @InjectView(R.id.store_flex)
    FlexboxLayout flex;


    MyApplication app;

    /**
     * Seller taken from the "seller" argument in initView and read again by onClick for its
     * coordinates, address and phone.
     */
    Seller.Sellers sellers;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initView() {
        ButterKnife.inject(this,mView);
        app= (MyApplication) mActivity.getApplicationContext();
        sellers= (Seller.Sellers) getArguments().getSerializable("seller");
        shop.setText(sellers.getMerName());
        // Shop types count from 1, so a type of 1 reads element 0 of SellerFragment.shop.
        type.setText(SellerFragment.shop[sellers.getShopType()-1]);
        local.setText(sellers.getMerAddress());
        GlideUtils.load(mActivity,"https://203.0.113.10"+sellers.getImg(),img1);
        // Each comma-separated flag becomes its own chip, so "a,b" adds two chips to the flex
        // layout in that order.
        String[] arr = sellers.getMerFlag().split(",");
        for (int i=0;i<arr.length;i++){
            TextView textView=new TextView(mActivity);
            textView.setBackgroundResource(R.drawable.text_circle_gray2);
            textView.setText(arr[i]);
            textView.setTextColor(0xffa8c4d7);
            // Padding and the margins below are in pixels; the text size of 10 is in scaled
            // pixels.
            textView.setGravity(Gravity.CENTER);textView.setPadding(10,5,10,5);textView.setTextSize(10);
            FlexboxLayout.LayoutParams params=new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10,10,0,0);
            textView.setLayoutParams(params);
            flex.addView(textView);
        }
    }

    @OnClick({R.id.store_location,R.id.store_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_location:
                // Passes the device position held by the application object, the seller's Xm and
                // Ym values and the seller's address to the dialog.
                new GpsDialog(mActivity).builder().show(app.getLongtitude(),app.getLatitude(), sellers.getXm(),sellers.getYm(),sellers.getMerAddress());
                break;
            case R.id.store_phone:
                call("商家热线",sellers.getMerPhone());
                break;
            default:
                break;
        }
    }
    /**
     * Shows a dialog with the number as its message. Only the button whose listener starts
     * ACTION_DIAL does anything, and that action opens the dialer with the number filled in rather
     * than placing the call.
     */
    public void call(String title, final String phone) {
        new AlertDialog(mActivity).builder().setTitle(title)
                .setMsg(phone).setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }
}
