// Plain stand-in for the Umeng share service (com.umeng.socialize.media.UMImage) that lets the app's
// code run: the thumbnail of a share, kept as its drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
