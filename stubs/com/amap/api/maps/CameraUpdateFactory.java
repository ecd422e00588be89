// Plain stand-in for the AMap map renderer (com.amap.api.maps.CameraUpdateFactory) that lets the
// app's code run: camera moves to a point, or to the centre of a box (nothing is drawn, so the zoom
// that would fit the box is not computed and the zoom stays).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraUpdate(center, -1);
    }
}
