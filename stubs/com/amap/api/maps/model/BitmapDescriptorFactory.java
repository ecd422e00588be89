// Plain stand-in for the AMap map renderer (com.amap.api.maps.model.BitmapDescriptorFactory) that
// lets the app's code run: wraps a bitmap as a marker icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
