/*
 * Static Glide wrappers that load a URL or a drawable resource into an ImageView; URL loads fall
 * back to the app icon when they fail.
 */
package com.misalor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.misalor.qiangwei.R;

/**
 * Glide 3 图片加载
 */
public class GlideUtils {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).error(R.mipmap.icon).into(view);
    }

    public static void load(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /**
     * 头像：圆形控件不能显示渐变动画
     */
    public static void loadPhoto(Context context, String url, ImageView view) {
        // The app icon shows both while loading and after a failure, and dontAnimate drops the
        // crossfade.
        Glide.with(context).load(url).dontAnimate().placeholder(R.mipmap.icon).error(R.mipmap.icon).into(view);
    }
}
