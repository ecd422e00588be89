/*
 * Serves a fixed list of fragments to a ViewPager: page i is list element i, and the page count is
 * the list size.
 */
package com.misalor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 活动页fragment的ViewPager adapter
 */
public class AcFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so the caller's later changes to this list change which pages are served.
     */
    List<Fragment> list;

    public AcFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
