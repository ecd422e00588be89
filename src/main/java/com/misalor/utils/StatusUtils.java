/*
 * Moves a title bar's content below the status bar. It adds the system status-bar height to the
 * bar's top padding and, for fixed-height bars, to its height as well.
 */
package com.misalor.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏：标题栏让出状态栏的高度
 */
public class StatusUtils {

    public static void initStatus(View bar, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + height, bar.getPaddingRight(), bar.getPaddingBottom());
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // wrap_content and match_parent are negative, so only fixed heights grow; each call adds
        // the height again.
        if (params != null && params.height > 0) {
            params.height += height;
            bar.setLayoutParams(params);
        }
    }
}
