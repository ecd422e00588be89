/*
 * Shrinks ViewPager pages linearly with distance from the centre, from 1.0 for the centred page to
 * 0.6 at one page or more away.
 */
package com.misalor.clipPage;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.6f;
    public static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;    // [-Infinity,-1)
        } else if (position > 1) {
            position = 1;     // (1,+Infinity]
        }

        float target;
        if (position < 0) {
            target = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (position + 1);
        } else {
            // Right side: position 0.5 gives 1.0 − 0.4 × 0.5 = 0.8, and the clamp keeps position 1
            // and beyond at 0.6.
            target = MAX_SCALE - (MAX_SCALE - MIN_SCALE) * position;
        }

        page.setScaleX(target);
        page.setScaleY(target);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the parent is asked to lay out again after scaling
            page.getParent().requestLayout();
        }
    }
}
