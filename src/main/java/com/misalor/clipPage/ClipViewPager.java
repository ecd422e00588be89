/*
 * A ViewPager subclass that passes touch handling straight to the superclass. It adds a helper
 * that finds which child page lies under a raw screen tap, shifting each child's on-screen bounds
 * depending on whether it sits before, at or after the current item.
 */
package com.misalor.clipPage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClipViewPager extends ViewPager {


    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float downX;
    private float downY;
    private final static float DISTANCE = 10f;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取点击在哪个item上
     *
     * @param event 点击事件
     * @return item view
     */
    private View viewOfClickOnScreen(MotionEvent event) {
        int childCount = getChildCount();
        int currentIndex = getCurrentItem();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child must carry an Integer tag holding its adapter position; a missing or
            // non-integer tag throws here.
            int index = (int) child.getTag();
            int[] location = new int[2];
            child.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = location[0] + child.getWidth();
            int bottom = location[1] + child.getHeight();
            if (index < currentIndex) {//如果view的position小于当前的position

                // Only the 0.39999998 × width × 0.5 term moves the bounds, since the
                // Math.abs(0.0f) terms are zero. For example, a 500 px wide child shifts left by
                // about 100 px.
                right -= (0.39999998f * child.getWidth() * 0.5 + child.getWidth() * Math.abs(0.0f) * 0.5);
                left -= (0.39999998f * child.getWidth() * 0.5 + child.getWidth() * Math.abs(0.0f) * 0.5);
            } else if (index == currentIndex) {
                left += child.getWidth() * Math.abs(0.0f);
            } else if (index > currentIndex) {
                right -= child.getWidth() * Math.abs(0.0f) * 0.5;
                left -= child.getWidth() * Math.abs(0.0f) * 0.5;

            }
            // Raw coordinates match the getLocationOnScreen bounds. The comparisons are strict, so
            // a tap exactly on an edge matches no child, and no match returns null.
            float x = event.getRawX();
            float y = event.getRawY();
            if (x > left && x < right && y > top && y < bottom) {
                return child;
            }
        }
        return null;
    }


}
