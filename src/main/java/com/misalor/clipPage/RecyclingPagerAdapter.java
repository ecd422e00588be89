/*
 * PagerAdapter that recycles page views. destroyItem parks a removed view in a scrap list, and
 * instantiateItem hands the most recently parked view to getView as convertView. With pages 0, 1
 * and 2 shown, swiping on until page 0 is destroyed lets page 3 reuse its view.
 */
package com.misalor.clipPage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 复用页面view的PagerAdapter: 移除的页面留作下次getView的convertView
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private List<View> scrapViews = new ArrayList<>();

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Taking from the end makes the scrap list a stack and avoids shifting elements.
        View convertView = scrapViews.isEmpty() ? null : scrapViews.remove(scrapViews.size() - 1);
        View view = getView(position, convertView, container);
        // ClipViewPager读取tag作为页面位置
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.add(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Page keys are the views themselves, because instantiateItem returns the view.
        return view == object;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
