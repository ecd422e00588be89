/*
 * Shows the customer-service screen: three tabbed FAQ pages plus a phone button and a back button.
 * setListener builds three CjwtFragment pages, each given its index as "index", and sets the pager
 * adapter. getData adds and titles the tabs, so it relies on the adapter already being set. call
 * shows a dialog whose confirm button opens the phone dialer with the hotline filled in.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.adapter.MyViewPagerAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.fragment.CjwtFragment;
import com.misalor.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MyKfActivity extends BaseActivity {
    @InjectView(R.id.kf_viewpager)
    ViewPager viewPager;
    @InjectView(R.id.kf_tablayout)
    TabLayout tabLayout;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.myself_kf_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);

    }

    @Override
    protected void setListener() {
        for (int i = 0; i <3; i++) {
            CjwtFragment fragment = new CjwtFragment();
            Bundle b = new Bundle();
            // Each page gets 0, 1 or 2 under "index", in the same order as the tab titles in
            // getData.
            b.putInt("index",i);
            fragment.setArguments(b);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),fragmentList));
    }

    @Override
    protected void getData() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter's three pages, so getTabAt(0..2)
        // is valid only after the adapter is set in setListener.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("常见问题");
        tabLayout.getTabAt(1).setText("车型疑问");
        tabLayout.getTabAt(2).setText("APP使用");

    }

    @OnClick({R.id.kf_back,R.id.kf_phone})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.kf_phone:
                call();
                break;
            case R.id.kf_back:
                finish();
                break;
        }
    }

    /**
     * The dialog's negative-slot button is labelled confirm and dials; the positive-slot button is
     * labelled cancel and has an empty handler, so tapping it only closes the dialog.
     */
    public void call() {
        new AlertDialog(this).builder().setTitle("客服热线").setMsg("0000-12345678")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is involved.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + "0000-12345678"));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialIntent);
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();

    }
}
