/*
 * Scales each ViewPager page by its offset from the centre, from full size at the centre down to
 * 0.8 at one page away, so neighbouring pages appear smaller.
 */
package com.misalor.clipPage;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class BcPageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.8f;
    public static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        float target;
        if (position < 0) {
            // Left side: position -0.5 gives 0.8 + 0.2 × 0.5 = 0.9, and the clamp above keeps the
            // result between 0.8 and 1.0.
            target = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (position + 1);
        } else {
            target = MAX_SCALE - (MAX_SCALE - MIN_SCALE) * position;
        }

        page.setScaleX(target);
        page.setScaleY(target);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            page.getParent().requestLayout();
        }
    }
}
