// Plain stand-in for the AMap map renderer (com.amap.api.maps.model.BitmapDescriptor) that lets the
// app's code run: a marker icon, kept as its bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
