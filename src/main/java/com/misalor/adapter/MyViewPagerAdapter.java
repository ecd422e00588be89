/*
 * Reuses AcFragmentPagerAdapter unchanged: each page is the fragment at that index in the given
 * list.
 */
package com.misalor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 我的页面(积分/订单/客服)fragment的ViewPager adapter
 */
public class MyViewPagerAdapter extends AcFragmentPagerAdapter {

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
